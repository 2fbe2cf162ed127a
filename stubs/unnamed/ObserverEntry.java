// Stand-in for a kotlinx completion-handler list entry.
package unnamed;

public class ObserverEntry {
}
