// Stand-in for the UI toolkit's CornerSize interface (implemented by CornerSize).
package unnamed;

public interface CornerSizeSpec {
    default float resolve(long shapeSize, PixelDensity density) {
        return 0f;
    }
}
