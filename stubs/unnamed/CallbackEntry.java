// Stand-in for a kotlinx completion callback entry.
package unnamed;

public class CallbackEntry {
}
