// Stand-in for the UI toolkit's DisposableEffectResult lambdas (kind).
package unnamed;

public class DisposeAction {
    public DisposeAction(Object owner, Object item, byte kind) {
    }
}
