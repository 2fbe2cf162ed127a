// Stand-in for the UI toolkit's TextRange (packed start/end long).
package unnamed;

public class PackedRange {
    public static final int NONE = 0;

    public final long packedValue;

    public PackedRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean rangesEqual(long first, long second) {
        return first == second;
    }

    public static int start(long packedValue) {
        // Always 0 here, while TextRange gives the start packed into the value.
        return 0;
    }

    public static int end(long packedValue) {
        return 0;
    }
}
