// Stand-in for the CancellationException a scoped flow cancels its previous child with.
package unnamed;

import java.util.concurrent.CancellationException;

public class FlowCancelled extends CancellationException {
    public FlowCancelled(String message, byte kind) {
        super(message);
    }
}
