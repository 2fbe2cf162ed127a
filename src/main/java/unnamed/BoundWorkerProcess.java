/*
 * Adapts a worker reached through a bound Android service to the java.lang.Process API, so callers
 * can write input, read output and wait as with a local child. Input and output are two duplicates
 * of one descriptor, and the error stream is always empty. The exit state lives in exitCode: a -1
 * from the worker means it is still running, and 255 is recorded for a lost or forcibly stopped
 * worker. Whichever of awaitExitCode or destroy first sees the end unbinds the service and runs
 * releaseCallback, and the unbound flag keeps that to one time.
 */
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/** {@link Process} facade over a bound worker service connection. */
public final class BoundWorkerProcess extends Process {
    public final Context context;
    public final ServiceConnection connection;
    public final WorkerHandle worker;
    public final ParcelFileDescriptor.AutoCloseInputStream stdout;
    public final ParcelFileDescriptor.AutoCloseOutputStream stdin;
    public final ByteArrayInputStream stderr = new ByteArrayInputStream(new byte[0]);
    public final Function0 releaseCallback;
    /**
     * Flips to true on the first release; compareAndSet limits unbindService and releaseCallback
     * to one call even when several threads race.
     */
    public final AtomicBoolean unbound = new AtomicBoolean();
    /**
     * Volatile so that a code cached by one thread is seen by others in exitValue and
     * awaitExitCode; it stays null until a final code is known.
     */
    public volatile Integer exitCode;

    public BoundWorkerProcess(
            Context context,
            ServiceConnection connection,
            WorkerHandle worker,
            ParcelFileDescriptor stdio
    ) throws IOException {
        this.context = context;
        this.connection = connection;
        this.worker = worker;
        releaseCallback = new ByteBuffer2((byte) 11);
        // Each stream gets its own dup of the descriptor, so closing one leaves the other usable.
        // The original stdio is closed right after, since neither stream owns it.
        stdout = new ParcelFileDescriptor.AutoCloseInputStream(ParcelFileDescriptor.dup(stdio.getFileDescriptor()));
        stdin = new ParcelFileDescriptor.AutoCloseOutputStream(ParcelFileDescriptor.dup(stdio.getFileDescriptor()));
        stdio.close();
    }

    @Override
    public final OutputStream getOutputStream() {
        return stdin;
    }

    @Override
    public final InputStream getInputStream() {
        return stdout;
    }

    @Override
    public final InputStream getErrorStream() {
        return stderr;
    }

    @Override
    public final int waitFor() {
        // Passes -1 straight to the worker; the timed overload clamps negatives to 0, so only this
        // path sends -1.
        return awaitExitCode(-1);
    }

    @Override
    public final boolean waitFor(long timeout, TimeUnit unit) {
        // Example: 2 SECONDS becomes 2000 ms, while -5 ms is clamped to 0, a single poll. True
        // means a final code arrived in time.
        long millis = TimeUnit.MILLISECONDS.convert(timeout, unit);
        return awaitExitCode(millis < 0 ? 0 : millis) != -1;
    }

    @Override
    public final int exitValue() {
        Integer known = exitCode;
        if (known != null) return known;
        // Polls with a zero timeout; a -1 back means the worker has not finished yet.
        int code = awaitExitCode(0);
        if (code == -1) throw new IllegalThreadStateException("worker is running");
        return code;
    }

    @Override
    public final void destroy() {
        try {
            worker.kill();
        } catch (Exception ignored) {
        }
        // Gives the worker up to one second to exit after kill. If it still reports running, it is
        // recorded as 255 and released anyway.
        if (awaitExitCode(1_000) == -1) {
            exitCode = 255;
            if (unbound.compareAndSet(false, true)) {
                try {
                    context.unbindService(connection);
                } catch (Exception ignored) {
                }
                releaseCallback.invoke();
            }
        }
        // Both streams are closed on every destroy, whether the exit came in time or not.
        try {
            stdin.close();
        } catch (IOException ignored) {
        }
        try {
            stdout.close();
        } catch (IOException ignored) {
        }
        // Last guard: it releases the binding if neither path above did, for example when exitCode
        // was already cached on entry. Otherwise the flag makes it a no-op.
        if (unbound.compareAndSet(false, true)) {
            try {
                context.unbindService(connection);
            } catch (Exception ignored) {
            }
            releaseCallback.invoke();
        }
    }

    @Override
    public final Process destroyForcibly() {
        destroy();
        return this;
    }

    /** True while the worker process (and its binding) are still believed to be alive. */
    @Override
    public final boolean isAlive() {
        try {
            // Any final code, cached or polled with zero wait, means not alive; the running
            // exception means alive.
            exitValue();
            return false;
        } catch (IllegalThreadStateException running) {
            return true;
        }
    }

    /**
     * A cached code wins without calling the binder. Otherwise the worker is asked, waiting up to
     * timeoutMillis; a RemoteException closes both streams and yields 255. Any code other than -1
     * is cached and triggers the one-time unbind and release.
     */
    public final int awaitExitCode(long timeoutMillis) {
        Integer known = exitCode;
        if (known != null) return known;
        int code;
        try {
            code = worker.waitFor(timeoutMillis);
        } catch (RemoteException dead) {
            try {
                stdin.close();
            } catch (IOException ignored) {
            }
            try {
                stdout.close();
            } catch (IOException ignored) {
            }
            code = 255;
        }
        if (code != -1) {
            exitCode = code;
            if (unbound.compareAndSet(false, true)) {
                try {
                    context.unbindService(connection);
                } catch (Exception ignored) {
                }
                releaseCallback.invoke();
            }
        }
        return code;
    }
}
