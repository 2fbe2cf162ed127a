// Stand-in for the UI toolkit's owner of recompose scopes (invalidate).
package unnamed;

public class ScopeOwner {
    public Object invalidate(RecomposeScopeImpl scope, Object instance) {
        return null;
    }
}
