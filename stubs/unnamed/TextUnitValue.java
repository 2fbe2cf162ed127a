// Stand-in for the UI toolkit's TextUnit (packed long).
package unnamed;

public final class TextUnitValue {
    public static final long unspecified = 0L;

    public static final TextUnitKind[] TYPES = new TextUnitKind[0];
    public final long packedValue;

    public TextUnitValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    public static long typeOf(long packedValue) {
        return 0L;
    }

    /**
     * Always 0 here, whereas TextUnit unpacks its float value.
     */
    public static float floatValue(long packedValue) {
        return 0f;
    }
}
