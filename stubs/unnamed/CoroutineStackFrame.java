// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame (only getCallerFrame).
package unnamed;

public interface CoroutineStackFrame {
    default CoroutineStackFrame getCallerFrame() {
        return null;
    }
}
