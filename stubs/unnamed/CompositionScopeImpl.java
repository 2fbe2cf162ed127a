// Stand-in for the UI toolkit's RememberedCoroutineScope (coroutine context).
package unnamed;

public final class CompositionScopeImpl implements ScopeRef {
    public final kotlin.coroutines.CoroutineContext context;

    public CompositionScopeImpl(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }
}
