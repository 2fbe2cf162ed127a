// Stand-in for the UI toolkit's Density with dp-to-px conversion (chain: Density <- PixelDensity).
package unnamed;

public interface PixelDensity extends DensityRef {
    default float dpToPx(float p0) {
        // Always 0 here, while Density multiplies dp by its density.
        return 0f;
    }

    default int roundToPx(float p0) {
        return 0;
    }
}
