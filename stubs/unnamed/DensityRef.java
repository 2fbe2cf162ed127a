// Stand-in for the UI toolkit's Density (toPx) in the chain Density <- DensityRef <- PixelDensity.
package unnamed;

public interface DensityRef extends Density {
    default float toPx(float dp) {
        // Always 0 here; the toolkit multiplies dp by density.
        return 0.0F;
    }
}
