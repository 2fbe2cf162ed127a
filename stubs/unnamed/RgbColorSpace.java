// Stand-in for the UI toolkit's Rgb colour space (transfer functions, range).
package unnamed;

public class RgbColorSpace {
    public float min;

    public float max;

    public DoubleTransform oetfOrig;

    public DoubleTransform eotfOrig;
}
