// Stand-in for kotlin.coroutines.Continuation as ManagedNode names its completion (top of the Continuation name chain; its context is read as getScope).
package unnamed;

public interface ContinuationFrame {
    default Scope getScope() {
        return null;
    }
}
