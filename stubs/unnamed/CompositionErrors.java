// Stand-in for the UI toolkit's composition error helpers.
package unnamed;

public class CompositionErrors {
    /**
     * Returns silently here, whereas the toolkit's error helper throws.
     */
    public static void fail(String p0) {
    }
}
