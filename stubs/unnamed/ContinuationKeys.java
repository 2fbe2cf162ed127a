// Stand-in for kotlin ContinuationInterceptor.Key.
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationKeys {
    public static final CoroutineContext.Key interceptor = ContinuationInterceptor.Key;

    private ContinuationKeys() {
    }
}
