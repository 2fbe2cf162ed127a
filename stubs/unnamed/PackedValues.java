// Stand-in for the UI toolkit's packed-value equality helpers (Color/TextUnit equals).
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
