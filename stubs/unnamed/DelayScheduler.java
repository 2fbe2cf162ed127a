// Stand-in for kotlinx.coroutines.Delay (scheduleResumeAfterDelay / invokeOnTimeout under renamed members).
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public interface DelayScheduler {
    void scheduleResume(long timeMillis, ResumableContinuation continuation);

    DisposableHandle scheduleTimeout(long timeMillis, Runnable block, Kind context);
}
