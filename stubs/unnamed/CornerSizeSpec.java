// Stand-in for the UI toolkit's CornerSize interface (implemented by CornerSize); the same thing as CornerSpec, which it extends.
package unnamed;

public interface CornerSizeSpec extends CornerSpec {
    default float resolve(long shapeSize, PixelDensity density) {
        return 0f;
    }

    @Override
    default float resolve(long size, DensityProvider density) {
        return resolve(size, (PixelDensity) density);
    }
}
