// Stand-in for the UI toolkit's transition spec selector lambda (kind byte).
package unnamed;

public class SpecSelector {
    public SpecSelector(EnterTransitionData enter, ExitTransitionData exit, byte kind) {
    }
}
