// Stand-in for a UI toolkit session with a pending timeout job.
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public class TimeoutSession {
    public DisposableHandle pendingJob;
}
