// Stand-in for kotlinx ChannelFlow (context, capacity, overflow).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class ChannelFlowSource {
    public CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    public int capacity;
    public Object overflow;
}
