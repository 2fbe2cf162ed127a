// Stand-in for the UI toolkit's BeyondBoundsScope.
package unnamed;

public final class BeyondBoundsScopeImpl {
    public BeyondBoundsScopeImpl(Object layout, Object holder, int direction) {
    }
}
