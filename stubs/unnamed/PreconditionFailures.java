// Stand-in for the UI toolkit's precondition failure reports (throwIllegalArgumentException and the like); the stand-in does nothing.
package unnamed;

public final class PreconditionFailures {
    private PreconditionFailures() {
    }

    /**
     * Does nothing here, while throwIllegalArgumentException throws.
     */
    public static void report(String message) {
    }
}
