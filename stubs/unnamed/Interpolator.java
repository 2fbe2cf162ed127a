// Stand-in for the UI toolkit's ProvidableCompositionLocal (default factory plus kind); extends LocalKey.
package unnamed;

public class Interpolator extends LocalKey {
    public Interpolator(Object p0, byte p1) {
    }
}
