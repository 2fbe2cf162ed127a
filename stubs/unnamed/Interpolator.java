// Stand-in for the UI toolkit's ProvidableCompositionLocal (default factory plus kind); extends LocalKey.
package unnamed;

public class Interpolator extends LocalKey {
    public Interpolator(Object defaultFactory, byte kind) {
        super(defaultFactory);
    }

    public float interpolate(float p0) {
        return 0f;
    }

    public ProvidedValue provide(Object value) {
        return null;
    }
}
