// Stand-in for the UI toolkit's precondition failure helper.
package unnamed;

public final class PreconditionErrors {
    private PreconditionErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
