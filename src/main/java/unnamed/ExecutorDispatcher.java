/*
 * Runs coroutine blocks on a caller-supplied Executor and also serves as the delay source for
 * resumes and timeouts. Each entry point handles a RejectedExecutionException the same way: it
 * cancels the Job found in the context with a CancellationException that carries the rejection as
 * its cause. After that, dispatch still runs the block on FallbackDispatcher, while the two
 * scheduling methods pass the request to DefaultDelay. close shuts the executor down only when it
 * is an ExecutorService and leaves other executors running.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.DisposableHandle;

/**
 * Dispatcher backed by an {@link Executor}. When the executor is a {@link ScheduledExecutorService},
 * delays are scheduled on it; otherwise, or when it rejects the task, they fall back to
 * {@link DefaultDelay#INSTANCE}. Equality is by executor identity.
 */
public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Executor e = executor;
        // With remove-on-cancel set, a delayed task cancelled through its future leaves the queue
        // at once instead of waiting until its time comes.
        if (e instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) e).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void dispatch(Kind context, Runnable block) {
        try {
            executor.execute(block);
        } catch (RejectedExecutionException cause) {
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(cause);
            // The job is cancelled before the fallback dispatch, so the block, which still runs,
            // sees a cancelled job in its context.
            Job job = (Job) context.get(RememberScope.JOB_KEY);
            if (job != null) job.cancel(cancellation);
            SharedDispatcher shared = DispatcherRegistry.SHARED;
            FallbackDispatcher.INSTANCE.dispatch(context, block);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService e = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (e != null) e.shutdown();
    }

    @Override
    public final void scheduleResume(long timeMillis, ResumableContinuation continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService e = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture future = null;
        if (e != null) {
            // Wraps this dispatcher and the continuation in a kind-2 DispatchRunnable, which the
            // scheduler runs after timeMillis.
            DispatchRunnable removeOnCancel = new DispatchRunnable(this, continuation, (byte) 2);
            Kind context = continuation.context;
            try {
                future = e.schedule(removeOnCancel, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException cause) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(cause);
                Job job = (Job) context.get(RememberScope.JOB_KEY);
                if (job != null) job.cancel(cancellation);
            }
        }
        // A scheduled future is handed to the continuation as its cancellation action, so
        // cancelling the continuation cancels the future.
        if (future != null) continuation.onCancellation(new FutureCanceller(future, (byte) 0));
        else DefaultDelay.INSTANCE.scheduleResume(timeMillis, continuation);
    }

    @Override
    public final DisposableHandle scheduleTimeout(long timeMillis, Runnable block, Kind context) {
        Executor executor = this.executor;
        ScheduledExecutorService e = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture future = null;
        if (e != null) {
            try {
                future = e.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException cause) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(cause);
                Job job = (Job) context.get(RememberScope.JOB_KEY);
                if (job != null) job.cancel(cancellation);
            }
        }
        // Returns a FutureHandle around the scheduled future when there is one; otherwise returns
        // the handle that DefaultDelay gives back.
        return future != null ? new FutureHandle(future) : DefaultDelay.INSTANCE.scheduleTimeout(timeMillis, block, context);
    }

    @Override
    public final boolean equals(Object other) {
        // Comparing executors by identity keeps equals consistent with the identityHashCode used
        // below.
        return (other instanceof ExecutorDispatcher)
                && ((ExecutorDispatcher) other).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        // Shows the executor's own description.
        return this.executor.toString();
    }
}
