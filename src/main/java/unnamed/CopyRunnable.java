/*
 * invoke runs once with the worker. It first makes the active-copy check, then records output as
 * the active slot, creates the directory at path through the worker, and only then stores path in
 * stagingRoot. Because stagingRoot is set last, a throw from any earlier step leaves it holding
 * its previous value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Creates the hidden staging folder of an add-folder copy (run in the session, given the worker).
 * The folder is hidden before it exists, and stagingRoot names it once it does.
 */
public final class CopyRunnable implements Function1 {
    public final Ref.ObjectRef stagingRoot;
    public final String path;
    public final int sessionId;
    public final OutputFile output;
    public final AtomicBoolean cancel;
    public final DestinationPicker destination;

    public CopyRunnable(Ref.ObjectRef stagingRoot, String path, int sessionId, OutputFile output, AtomicBoolean cancel, DestinationPicker destination) {
        this.stagingRoot = stagingRoot;
        this.path = path;
        this.sessionId = sessionId;
        this.output = output;
        this.cancel = cancel;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object worker) {
        WorkerClient client = (WorkerClient) worker;
        // This runs ahead of every change below, with the cancel flag and the destination's
        // session.
        CopyEngine.ensureActive(cancel, destination);
        // activeSlot is static state in CopyEngine, not per instance, and is replaced here for
        // every run.
        CopyEngine.activeSlot = new NumberedOutput(null, output);
        client.createDirectory(path);
        // Reached only after createDirectory returns without throwing.
        stagingRoot.element = path;
        return Unit.INSTANCE;
    }
}
