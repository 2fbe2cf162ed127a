// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame (only getCallerFrame; DelegatingObserver names it ContextHolder in the first commit, an APP class).
package unnamed;

public interface CoroutineStackFrame {
    default CoroutineStackFrame getCallerFrame() {
        return null;
    }
}
