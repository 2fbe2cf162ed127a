// Stand-in for the UI toolkit's argument precondition helpers (InlineClassHelper-like).
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }
}
