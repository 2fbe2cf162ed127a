// Stand-in for the UI toolkit's WhitePoint (x, y).
package unnamed;

public final class Chromaticity {
    public final float x;
    public final float y;

    public Chromaticity(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
