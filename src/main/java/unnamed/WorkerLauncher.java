/*
 * Starts the native worker either as a child process or inside a bound service, and wraps the
 * resulting streams in a WorkerClient. The service path binds and polls the connection latch. It
 * then opens the container and the optional output descriptors, creates a control socket pair and
 * a log pipe, and hands one end of each to a ProvideFileTask on the shared worker pool. A single
 * deadline, fixed when startBound begins, covers binding and start together, and cancellation is
 * polled every 100 ms throughout. Until the client is returned, every failure path closes both
 * socket and pipe ends, unbinds and lowers boundWorkers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import com.valsara.android.ParserService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Starts the native worker (libhdworker.so in the app's native library directory) and returns a
 * WorkerClient speaking its protocol. With argv (create, convert, upgrade) the worker is a plain
 * child process: requests on its stdin, replies on its stdout. A container session (serve, check)
 * runs in the bound ParserService instead: the container descriptor, one end of a socket pair as
 * control channel and a log pipe are handed over, and the client talks over the other socket end.
 */
public final class WorkerLauncher {
    /** Time allowed for binding the service and starting the worker. */
    public static final long START_TIMEOUT_MS = 30000L;
    /** Bound worker processes that have not released their binding yet. */
    public static final AtomicInteger boundWorkers = new AtomicInteger();

    private WorkerLauncher() {
    }

    public static File workerFile(Context context) {
        // Tests can point nativeLibraryDir at another folder before starting, which redirects this
        // lookup.
        return new File(context.getApplicationInfo().nativeLibraryDir, "libhdworker.so");
    }

    /** A worker run as a child process with the given arguments (args[0] is the mode). */
    public static WorkerClient start(Context context, String[] args) {
        ArrayList<String> command = new ArrayList<>();
        command.add(workerFile(context).getPath());
        command.addAll(Arrays.asList(args));
        // Standard error is discarded rather than piped, so nothing has to read it for the worker
        // to keep running; only stdout and stdin reach the client.
        ProcessBuilder builder = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
        Process process;
        try {
            process = builder.start();
        } catch (IOException e) {
            // The IOException escapes unchecked through sneakyThrow, so callers see the original
            // exception type without this method declaring it.
            throw sneakyThrow(e);
        }
        return new WorkerClient(process.getInputStream(), process.getOutputStream(), process);
    }

    /**
     * A worker for one container in the parser service: operation "serve" or "check", the
     * container opened read-write when writable. cancelled answers TRUE when the start is no longer
     * wanted; it is asked while waiting.
     */
    public static WorkerClient start(Context context, String operation, File container, boolean writable, Function0 cancelled) {
        try {
            // The application context keeps the binding independent of whichever activity or
            // service called in; output is null because container sessions open no extra
            // descriptor.
            return startBound(context.getApplicationContext(), operation, container, writable, null, cancelled);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A converting worker in the parser service (operation "import-veracrypt"): source is handed
     * over like a container, output opened read-write as the extra descriptor the worker writes.
     */
    public static WorkerClient start(Context context, String operation, File source, boolean writable, File output, Function0 cancelled) {
        try {
            return startBound(context.getApplicationContext(), operation, source, writable, output, cancelled);
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    private static WorkerClient startBound(Context app, String operation, File container, boolean writable, File output, Function0 cancelled)
            throws Exception {
        // One deadline for the whole start: time spent waiting for the bind is taken from what
        // awaitStart and the provider task may still use.
        long deadline = SystemClock.uptimeMillis() + START_TIMEOUT_MS;
        Ref.ObjectRef holder = new Ref.ObjectRef();
        CountDownLatch latch = new CountDownLatch(1);
        ParserServiceConnection connection = new ParserServiceConnection(holder, latch);
        // When bindService returns false, the connection is unbound before failing, and
        // boundWorkers is not touched on this path.
        if (!app.bindService(new Intent(app, ParserService.class), connection, Context.BIND_AUTO_CREATE)) {
            app.unbindService(connection);
            throw new IOException("parser service unavailable");
        }
        // Raised only after a successful bind; the finally block lowers it again unless the client
        // was handed over.
        boundWorkers.incrementAndGet();
        boolean handedOver = false;
        ParcelFileDescriptor[] control = null;
        ParcelFileDescriptor[] log = null;
        try {
            // Waits in 100 ms slices, so a cancel or the deadline is noticed within about 100 ms;
            // TimeoutChecker.check returns the exception to throw, or null to keep waiting.
            while (!latch.await(100L, TimeUnit.MILLISECONDS)) {
                Exception stop = TimeoutChecker.check(deadline, cancelled);
                if (stop != null) {
                    throw stop;
                }
            }
            IParserService service = (IParserService) holder.element;
            // The latch can be released without a service in the holder, which is reported like a
            // failed bind.
            if (service == null) {
                throw new IOException("parser service unavailable");
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(container,
                    writable ? ParcelFileDescriptor.MODE_READ_WRITE : ParcelFileDescriptor.MODE_READ_ONLY);
            // Index 1 of the socket pair and of the pipe goes to the worker; index 0 stays here as
            // the control channel and the log read end.
            control = ParcelFileDescriptor.createSocketPair();
            log = ParcelFileDescriptor.createPipe();
            CompletableFuture future = new CompletableFuture();
            // Only the converting start passes output; it is opened read-write because the worker
            // writes it.
            ParcelFileDescriptor extra = output == null ? null : ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_WRITE);
            FileProvider provider = new FileProvider(service, operation, control[1], log[1], deadline, extra);
            // The provider hands the descriptors to the service off this thread, sharing the same
            // deadline and cancel check; future receives the worker handle or the failure.
            WorkerExecutors.pool.execute(new ProvideFileTask(provider, descriptor, future, deadline, cancelled));
            WorkerHandle handle;
            try {
                handle = (WorkerHandle) awaitStart(future, deadline, cancelled);
            } finally {
                // extra is closed whether the start succeeded or failed.
                closeQuietly(extra);
            }
            // Dropping this process's copies of the worker's ends means the log read end sees
            // end-of-file once the worker closes its write end, so the drain thread can finish.
            closeQuietly(control[1]);
            closeQuietly(log[1]);
            // Started only after a successful start; on failure the finally block closes log[0]
            // instead.
            drainLog(log[0], operation);
            BoundWorkerProcess process = new BoundWorkerProcess(app, connection, handle, control[0]);
            // From here the BoundWorkerProcess holds control[0] and the connection, so the finally
            // block leaves them alone.
            handedOver = true;
            return new WorkerClient(process.getInputStream(), process.getOutputStream(), process);
        } finally {
            // Any failure before hand-over closes both ends of each channel and releases the
            // binding; closeQuietly tolerates null ends and ends that are already closed.
            if (!handedOver) {
                if (control != null) {
                    closeQuietly(control[0]);
                    closeQuietly(control[1]);
                }
                if (log != null) {
                    closeQuietly(log[0]);
                    closeQuietly(log[1]);
                }
                try {
                    // unbindService can throw a RuntimeException, for example when the connection
                    // is no longer registered; cleanup carries on regardless.
                    app.unbindService(connection);
                } catch (RuntimeException ignored) {
                }
                boundWorkers.decrementAndGet();
            }
        }
    }

    private static Object awaitStart(CompletableFuture future, long deadline, Function0 cancelled) throws Exception {
        while (true) {
            try {
                // Returns the worker handle as soon as the future completes; the 100 ms timeout
                // only bounds each wait so that the stop check below runs.
                return future.get(100L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException waiting) {
                Exception stop = TimeoutChecker.check(deadline, cancelled);
                if (stop != null) {
                    // A handle that arrives after this is stopped by ProvideFileTask itself.
                    if (!future.completeExceptionally(stop)) {
                        // completeExceptionally returned false, so the future already holds a
                        // result or a failure, and the next get returns it at once.
                        continue;
                    }
                    throw stop;
                }
            } catch (ExecutionException failed) {
                Throwable cause = failed.getCause();
                // Unwraps the failure the provider task stored, so callers see the original
                // exception; a cause that is an Error stays wrapped in the ExecutionException.
                throw cause instanceof Exception ? (Exception) cause : failed;
            }
        }
    }

    /** Worker diagnostics go to the app log; the pipe is drained so the worker never blocks on it. */
    private static void drainLog(ParcelFileDescriptor readEnd, String operation) {
        // The reader closes readEnd through AutoCloseInputStream when the loop ends, whether at
        // end-of-file or on an IOException.
        Thread thread = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ParcelFileDescriptor.AutoCloseInputStream(readEnd), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.w(UserLog.TAG, "worker " + operation + ": " + line);
                }
            } catch (IOException ignored) {
            }
        }, "valsara-worker-log");
        // Daemon, so a worker that keeps its log open cannot hold the VM alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static void closeQuietly(ParcelFileDescriptor descriptor) {
        // Null is allowed so cleanup can pass ends that were never created.
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
