// Stand-in for the UI toolkit's range precondition helpers.
package unnamed;

public class RangeChecks {
    public static void fail(String p0) {
    }
}
