/*
 * Shares one CancellationSignal between the caller and the provider code it guards, and one daemon
 * pool across all retriers. isActive combines the released flag, the signal and the caller's
 * check. call consults it before submitting and again on each one-second poll, and
 * release(Function0) turns it false for good. The committed flag is separate bookkeeping, set by
 * release() with no argument.
 */
package unnamed;

import android.os.CancellationSignal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function0;

/**
 * Runs provider calls for one copy so that they can be cancelled and cannot hang it. Each call runs
 * on a provider thread while the caller waits: once a second the active check is asked, and when
 * it answers false the shared CancellationSignal is cancelled and CancelledException thrown. A call
 * that has not returned after STALL_TIMEOUT_NANOS is abandoned the same way with StalledError.
 * release ends the retrier: the signal is cancelled and the given cleanup runs.
 */
public final class Retrier {
    /** 60 seconds without an answer counts as a stalled provider. */
    public static final long STALL_TIMEOUT_NANOS = 60000000000L;

    /**
     * Daemon threads keep an abandoned, still-blocked provider call from holding the process open.
     * The cached pool adds a thread whenever all existing ones are busy.
     */
    private static final ExecutorService calls = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "valsara-provider");
        thread.setDaemon(true);
        return thread;
    });

    /** When set, an abandoned call's thread is also interrupted. */
    public final boolean interruptible;
    /** Answers Boolean.TRUE while the operation may go on. */
    public final Function0 active;
    public final CancellationSignal signal = new CancellationSignal();
    /** The same signal, under the name the cursor and descriptor calls use. */
    public final CancellationSignal cancellationSignal = signal;
    private volatile boolean released;
    /** Set once the output this retrier guarded was written out completely. */
    public volatile boolean committed;

    public Retrier(boolean interruptible, Function0 active) {
        this.interruptible = interruptible;
        this.active = active;
    }

    /**
     * A null check or a non-Boolean answer counts as active. Only an explicit false, a release or
     * a cancelled signal stops the retrier.
     */
    public final boolean isActive() {
        if (released || signal.isCanceled()) {
            return false;
        }
        Object answer = active == null ? Boolean.TRUE : active.invoke();
        return !(answer instanceof Boolean) || (Boolean) answer;
    }

    /**
     * Runs block and returns its result; its exception is rethrown unchanged.
     */
    public final Object call(Function0 block) {
        if (!isActive()) {
            // Cancelling before throwing lets provider code that already holds the signal stop as
            // well.
            cancelSignal();
            throw new CancelledException();
        }
        Future<Object> future = calls.submit(block::invoke);
        long start = System.nanoTime();
        try {
            while (true) {
                try {
                    // Polling once a second keeps the active check responsive. A silent provider
                    // is given up after about 60 polls, because the clock runs from submission.
                    return future.get(1L, TimeUnit.SECONDS);
                } catch (TimeoutException waiting) {
                    if (!isActive()) {
                        abandon(future);
                        throw new CancelledException();
                    }
                    if (System.nanoTime() - start >= STALL_TIMEOUT_NANOS) {
                        abandon(future);
                        throw new StalledError();
                    }
                }
            }
        } catch (ExecutionException failed) {
            Throwable cause = failed.getCause();
            // The block's own exception is unwrapped from ExecutionException and rethrown as it
            // is, checked exceptions included.
            throw sneakyThrow(cause != null ? cause : failed);
        } catch (InterruptedException interrupted) {
            abandon(future);
            // The interrupt flag is restored so the caller's thread still sees it.
            Thread.currentThread().interrupt();
            throw new CancelledException();
        }
    }

    public final Object run(Function0 block) {
        return call(block);
    }

    public final Object attempt(Function0 block) {
        return call(block);
    }

    public final Object invoke(Function0 block) {
        return call(block);
    }

    /** Marks the guarded output as committed (flushed, synced and closed). */
    public final void release() {
        // Unlike release(Function0), this leaves the retrier running and its signal untouched.
        committed = true;
    }

    /**
     * Ends the retrier: later calls fail, pending provider calls see the cancelled signal, then
     * cleanup runs on this thread.
     */
    public final void release(Function0 cleanup) {
        // released is set before cancelling, so isActive answers false from here on, whatever the
        // signal's listeners do.
        released = true;
        cancelSignal();
        if (cleanup != null) {
            cleanup.invoke();
        }
    }

    public final void cleanup(Function0 cleanup) {
        release(cleanup);
    }

    public final void cancel(Function0 cleanup) {
        release(cleanup);
    }

    private void abandon(Future<Object> future) {
        cancelSignal();
        // Without interruptible, the abandoned thread keeps running until the provider returns.
        // The caller is freed at once either way.
        future.cancel(interruptible);
    }

    private void cancelSignal() {
        try {
            signal.cancel();
        } catch (RuntimeException ignored) {
            // a provider's cancel listener failing must not hide the cancellation itself
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable leaves unchanged without being declared.
        // The declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
