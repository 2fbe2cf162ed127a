// Stand-in for the UI toolkit's RecomposeScopeImpl.
package unnamed;

public class RecomposeScopeImpl {
    public ScopeOwner owner;
}
