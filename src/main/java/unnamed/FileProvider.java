/*
 * Bundles the service, operation name, descriptors and deadline needed to start one worker, so
 * provide needs only the container descriptor. provide duplicates every descriptor before the
 * call. The service therefore gets its own copies, while this object's descriptors stay usable for
 * later calls.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Starts a worker in the parser service for one container descriptor: control socket end and log
 * pipe end are handed over with it; the returned handle waits for and kills that worker.
 */
public final class FileProvider {
    public final IParserService service;
    public final String operation;
    public final ParcelFileDescriptor control;
    public final ParcelFileDescriptor log;
    public final long deadlineUptimeMs;
    /** The extra descriptor of a converting worker (its output), or null. */
    public final ParcelFileDescriptor extra;

    public FileProvider(IParserService service, String operation, ParcelFileDescriptor control, ParcelFileDescriptor log,
                        long deadlineUptimeMs) {
        this(service, operation, control, log, deadlineUptimeMs, null);
    }

    public FileProvider(IParserService service, String operation, ParcelFileDescriptor control, ParcelFileDescriptor log,
                        long deadlineUptimeMs, ParcelFileDescriptor extra) {
        this.service = service;
        this.operation = operation;
        this.control = control;
        this.log = log;
        this.deadlineUptimeMs = deadlineUptimeMs;
        this.extra = extra;
    }

    /** The service closes what it receives; in this process the caller's descriptors stay open. */
    public Object provide(ParcelFileDescriptor container) {
        try {
            // Descriptors go in the order control, container, extra (null when absent), log. A
            // failing dup throws IOException before any worker starts.
            return service.startWorker(operation, control.dup(), container.dup(), extra == null ? null : extra.dup(), log.dup(), deadlineUptimeMs);
        } catch (java.io.IOException e) {
            // sneakyThrow rethrows the IOException unchanged without declaring it, because provide
            // declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
