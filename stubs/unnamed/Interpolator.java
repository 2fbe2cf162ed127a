// Stand-in for the UI toolkit's ProvidableCompositionLocal (default factory plus kind); extends LocalKey. Also used as an easing (interpolate).
package unnamed;

public class Interpolator extends LocalKey {
    public Interpolator(Object defaultFactory, byte kind) {
        super(defaultFactory);
    }

    public float interpolate(float fraction) {
        return fraction;
    }

    public ProvidedValue provide(Object value) {
        return new ProvidedValue(this, value, false, null, true);
    }
}
