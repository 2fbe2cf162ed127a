// Stand-in for the UI toolkit's Color conversion helpers (toArgb).
package unnamed;

public class ColorConversions {
    public static int toArgb(long p0) {
        // Always 0, unlike the toolkit's toArgb.
        return 0;
    }
}
