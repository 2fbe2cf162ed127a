/*
 * Opens a handle from a provider for a file descriptor and passes it to a future, checking
 * TimeoutChecker before the call and again after it. The descriptor is closed whether provide
 * succeeds or fails, and any Exception is delivered to the future. If the future was already
 * completed elsewhere, the new handle is shut down instead of being handed over.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function0;

public final class ProvideFileTask implements Runnable {
    public final FileProvider provider;
    public final ParcelFileDescriptor descriptor;
    public final CompletableFuture result;
    public final long timeoutMs;
    public final Function0 cancellation;

    public ProvideFileTask(FileProvider provider, ParcelFileDescriptor descriptor, CompletableFuture result, long timeoutMs, Function0 cancellation) {
        this.provider = provider;
        this.descriptor = descriptor;
        this.result = result;
        this.timeoutMs = timeoutMs;
        this.cancellation = cancellation;
    }

    @Override
    public final void run() {
        // The descriptor is no longer needed after opening.
        var descriptor = this.descriptor;
        // Cancellation.
        var cancellation = this.cancellation;
        // File callback.
        var callback = this.result;
        // Time limit.
        var timeoutMs = this.timeoutMs;

        WorkerHandle handle;
        try {
            {
                // A non-null result from TimeoutChecker.check is the failure to report; it is
                // thrown so the catch below closes the descriptor first.
                var e = TimeoutChecker.check(timeoutMs, cancellation);
                if (e != null) {
                    throw e;
                }
                handle = (WorkerHandle) this.provider.provide(descriptor);
            }
        } catch (Throwable e) {
            try {
                // Release responsibility.
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
                // Rethrowing sends an Exception to the future; an Error escapes run after the
                // descriptor is closed.
                throw e;
            } catch (Exception e1) {
                callback.completeExceptionally(e1);
                return;
            }
        }

        try {
            // Release responsibility.
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }

            {
                // Check again after closing the descriptor.
                var e = TimeoutChecker.check(timeoutMs, cancellation);
                if (e != null) {
                    // No return follows, so complete(handle) below then returns false and the
                    // handle goes to the shutdown path.
                    callback.completeExceptionally(e);
                }
            }

            if (callback.complete(handle)) {
                return;
            }
        } catch (Exception e) {
            callback.completeExceptionally(e);
            return;
        }

        // The future was already completed, so the handle is not handed out.
        try {
            // Place shutdown request.
            handle.kill();
            // Try to exit normally.
            handle.waitFor(1000L);
        } catch (Exception ignored) {
        }
    }
}
