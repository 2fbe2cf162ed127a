/*
 * Serves the startWorker binder call. It checks the operation and descriptor combination, then
 * launches libhdworker.so from the app's native library directory with the given descriptors, and
 * registers the resulting ParserProcessBinder in the service's activeParsers map. The deadline is
 * read on the uptimeMillis clock and checked both before and after the launch. A worker that
 * starts too late is killed, given up to a second to exit, and then reported as expired. The
 * caller's ParcelFileDescriptors are closed in the finally block on success and on failure alike.
 */
package com.valsara.android;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.EntryMapper;
import unnamed.WorkerExecutors;
import unnamed.WorkerHandle;

public final class ParserServiceBinder extends ParserServiceStub {
    public final ParserService service;

    public ParserServiceBinder(ParserService service) {
        this.service = service;
        this.attachInterface(this, "com.valsara.android.IParserService");
    }

    @Override
    public final WorkerHandle startWorker(String operation, ParcelFileDescriptor input,
                                          ParcelFileDescriptor output, ParcelFileDescriptor progressOrControl,
                                          ParcelFileDescriptor log, long deadlineMs) {
        try {
            ParserService svc = this.service;

            try {
                // Throwing null raises NullPointerException, which rejects any missing required
                // argument.
                if (operation == null) throw null;
                if (input == null) throw null;
                if (output == null) throw null;
                if (log == null) throw null;
                // An extra descriptor is accepted only with "import-veracrypt", and no extra
                // descriptor only with "serve" or "check"; for example, "check" with an extra
                // descriptor, or "import-veracrypt" without one, fails.
                if (progressOrControl != null) {
                    // only import-veracrypt takes the extra descriptor
                    if (operation.equals("import-veracrypt")) {
                        // ok
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (operation.equals("serve") || operation.equals("check")) {
                    // ok: no extra descriptor needed
                } else {
                    throw new IllegalArgumentException("Failed requirement.");
                }

                // A deadline equal to the current uptime already counts as expired.
                if (deadlineMs <= android.os.SystemClock.uptimeMillis()) {
                    throw new IOException("worker start expired");
                }

                String worker = new File(svc.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
                if (worker == null) throw null;
                // The worker receives the operation with a "-fd" suffix, for example "serve"
                // becomes "serve-fd", and -1 takes the place of an absent extra descriptor.
                String op = operation + "-fd";
                int pid = ParserService.NativeLauncher.start(worker, op, input.getFd(), output.getFd(),
                        progressOrControl != null ? progressOrControl.getFd() : -1, log.getFd());
                if (pid <= 0) {
                    throw new IOException("worker launch failed");
                }

                ParserProcessBinder process = new ParserProcessBinder(svc, pid);
                // The process is registered before the second deadline check, so a late worker
                // that exits within the one-second wait is removed from the map again by waitFor.
                svc.activeParsers.put(pid, process);
                // The launch finished after the deadline, so the worker is killed and briefly
                // waited for, errors from that are ignored, and the call still fails as expired.
                if (deadlineMs <= android.os.SystemClock.uptimeMillis()) {
                    ThreadPoolExecutor executor = WorkerExecutors.pool;
                    try {
                        process.kill();
                        process.waitFor(1000L);
                    } catch (Exception ignored) {
                    }
                    throw new IOException("worker start expired");
                }

                return process;
            } finally {
                // filterNotNull drops an absent extra descriptor, and close errors are ignored so
                // that they cannot replace the method's own result or exception.
                ParcelFileDescriptor[] toClose = {input, output, progressOrControl, log};
                ArrayList<ParcelFileDescriptor> list = EntryMapper.filterNotNull(toClose);
                for (ParcelFileDescriptor pfd : list) {
                    try {
                        pfd.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (Throwable t) {
            // Checked IOExceptions leave the method unchanged despite its signature.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
