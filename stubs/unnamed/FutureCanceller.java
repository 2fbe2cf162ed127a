// Stand-in for kotlinx.coroutines' CancelFutureOnCancel handler (kind byte selects the variant).
package unnamed;

import java.util.concurrent.Future;

public final class FutureCanceller {
    public final Future future;

    public FutureCanceller(Future future, byte kind) {
        this.future = future;
    }
}
