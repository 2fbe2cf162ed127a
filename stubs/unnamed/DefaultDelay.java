// Stand-in for kotlinx.coroutines' DefaultDelay (the DefaultExecutor fallback).
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DefaultDelay implements DelayScheduler {
    public static final DefaultDelay INSTANCE = new DefaultDelay();

    private DefaultDelay() {
    }

    /**
     * Empty here, so the continuation is never resumed; kotlinx's DefaultExecutor resumes it once
     * the delay has passed.
     */
    @Override
    public void scheduleResume(long timeMillis, ResumableContinuation continuation) {
    }

    /**
     * Returns null, unlike kotlinx, which returns a handle that cancels the timeout.
     */
    @Override
    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, Kind context) {
        return null;
    }
}
