// Stand-in for kotlinx Dispatchers holder (the default dispatcher).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final CoroutineContext defaultDispatcher = Dispatchers.getDefault();

    private DispatcherHolder() {
    }
}
