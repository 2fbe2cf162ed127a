// Stand-in for kotlinx.coroutines.CoroutineScope (its context read as getCallerFrame).
package unnamed;

public interface TaskScope {
    default Kind getCallerFrame() {
        return null;
    }
}
