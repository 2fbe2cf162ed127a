// Stand-in for kotlin.coroutines.CoroutineContext as ManagedNode names its context.
package unnamed;

public interface Scope extends Kind {
}
