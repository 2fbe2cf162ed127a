// Stand-in for the UI toolkit's require() failure helpers.
package unnamed;

public class RequirementErrors {
    public static void fail(String p0) {
    }
}
