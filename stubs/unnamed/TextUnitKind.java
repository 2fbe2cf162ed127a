// Stand-in for the UI toolkit's TextUnitType (packed long).
package unnamed;

public final class TextUnitKind {
    private TextUnitKind() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String describe(long type) {
        // The same string for every type.
        return "Unspecified";
    }
}
