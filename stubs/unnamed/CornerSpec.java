// Stand-in for the UI toolkit's CornerSize interface (same thing as CornerSizeSpec).
package unnamed;

public interface CornerSpec {
    float resolve(long size, DensityProvider density);
}
