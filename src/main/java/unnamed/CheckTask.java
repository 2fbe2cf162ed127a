/*
 * Runs the check or repair of one container in a worker and stores the answer. invoke starts the
 * worker, registers the worker's kill as the session's canceller, sends the request, decodes the
 * reply into a CheckResult in result and closes the worker. Every path that does not reach that
 * clean close kills the worker instead.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Checks one library container, or repairs it, as a job of the locked session: a worker in the
 * parser service's "check" mode gets the container (writable only for a repair) and request 16
 * with the password and the repair flag, and answers the problems it found (after a repair: those
 * that remain), the container's condition and its report. The outcome goes to result as a
 * CheckResult. Cancelling the job kills the worker.
 */
public final class CheckTask implements Function0 {
    public final Context context;
    public final ArchiveInfo archive;
    public final byte[] password;
    public final boolean repair;
    public final Ref.ObjectRef result;

    public CheckTask(Context context, ArchiveInfo archive, byte[] password, boolean repair, Ref.ObjectRef result) {
        this.context = context;
        this.archive = archive;
        this.password = password;
        this.repair = repair;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        SessionManager session = SessionManager.INSTANCE;
        File file = LibraryManager.instance.getContainerFile(context, archive);
        // The worker gets the container file and the repair flag, plus a lambda through which it
        // can ask session.isJobCancelled.
        WorkerClient worker = WorkerLauncher.start(context, "check", file, repair, () -> session.isJobCancelled());
        boolean closed = false;
        try {
            session.setCanceller(new BoundMethodRef(0, worker, WorkerClient.class, "kill", "kill()V", 0, (byte) 17));
            // Checked after the canceller is registered, so a cancel that came before registration
            // still stops the job here.
            if (session.isJobCancelled()) {
                throw new OperationCancelledException();
            }
            Request request = new Request(16);
            Request.putBytes(request, password);
            request.putFlag(repair ? 1 : 0);
            // The reply is read little-endian: a 4-byte problem count, then a 4-byte condition,
            // then the report text that Callback.readText decodes.
            ByteBuffer reply = ByteBuffer.wrap((byte[]) worker.request(request, 600L, new Callback((byte) 9))).order(ByteOrder.LITTLE_ENDIAN);
            int problems = reply.getInt();
            int condition = reply.getInt();
            result.element = new CheckResult(problems, condition, Callback.readText(reply));
            WorkerClient.closeAndWait(worker);
            // Set only after a clean close, so the finally block kills the worker on cancellation
            // or on any exception.
            closed = true;
            return Unit.INSTANCE;
        } catch (InterruptedException e) {
            // An interrupt while waiting is reported in the same way as the user's cancel.
            throw new OperationCancelledException();
        } finally {
            if (!closed) {
                worker.kill();
            }
        }
    }
}
