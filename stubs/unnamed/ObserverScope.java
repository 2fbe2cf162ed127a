// Stand-in for the UI toolkit's RecomposeScopeImpl (current token, tracked instances, derived-state dependencies).
package unnamed;

public class ObserverScope {
    public int token;
    public Object tracked;
    public ObserverIndex dependencies;

    public ObserverScope() {
    }
}
