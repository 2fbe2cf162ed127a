// Stand-in for kotlinx.coroutines' CancellableContinuation whose owner field DocumentTaskLambda clears before resuming.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class DocumentCoroutine {
    public volatile Object owner;
    public static final AtomicReferenceFieldUpdater ownerField = AtomicReferenceFieldUpdater.newUpdater(DocumentCoroutine.class, Object.class, "owner");

    public void resume(Object value) {
    }
}
