// Stand-in for the UI toolkit's CompositionLocal (base of Interpolator, the ProvidableCompositionLocal).
package unnamed;

public class LocalKey {
    public LocalKey() {
    }
}
