// Stand-in for the UI toolkit's corner size in Dp.
package unnamed;

public class FixedCornerSize {
    public FixedCornerSize(float p0) {
    }
}
