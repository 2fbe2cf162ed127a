// Stand-in for the UI toolkit's TextUnit factories (packed sp/em values).
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long fromInt(int value) {
        return 0L;
    }

    /**
     * Always 0, unlike TextUnit packing.
     */
    public static long pack(float value, long type) {
        return 0L;
    }
}
