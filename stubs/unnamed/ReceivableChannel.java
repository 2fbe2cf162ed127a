// Stand-in for kotlinx ReceiveChannel (cancel).
package unnamed;

import java.util.concurrent.CancellationException;

public class ReceivableChannel {
    public void cancel(CancellationException cause) {
    }
}
