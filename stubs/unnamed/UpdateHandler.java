// Stand-in for the UI toolkit's handler of collected updates.
package unnamed;

public class UpdateHandler {
}
