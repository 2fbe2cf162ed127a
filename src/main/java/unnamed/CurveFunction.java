/*
 * Wraps one of two transfer functions of an RgbColorSpace as a DoubleTransform, with kind choosing
 * which one.
 */
package unnamed;

public final class CurveFunction implements DoubleTransform {
    public final byte kind;
    public final RgbColorSpace curve;

    public CurveFunction(RgbColorSpace easing, byte kind) {
        this.kind = kind;
        this.curve = easing;
    }

    @Override
    public final double evaluate(double x) {
        // Kind 0 bounds the output of oetfOrig to the curve's min and max. Any other kind bounds
        // the input first and then applies eotfOrig.
        switch (this.kind) {
            case 0:
                return ViewUtils.clamp(this.curve.oetfOrig.evaluate(x), this.curve.min, this.curve.max);
            default:
                return this.curve.eotfOrig.evaluate(ViewUtils.clamp(x, this.curve.min, this.curve.max));
        }
    }
}
