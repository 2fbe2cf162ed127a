// Stand-in for kotlinx ProducerCoroutine (started with a start mode and block).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public class ProducerJob {
    public ProducerJob(CoroutineContext context, Object channel) {
    }

    /**
     * Empty; nothing is started.
     */
    public void start(CoroutineStart start, Object receiver, Object block) {
    }
}
