/*
 * Creates and opens one output file through the worker client, and reports how far it got through
 * shared Ref values. created turns true before the create call and back to false if the file
 * already existed. opened turns true only after a successful create, and handleHolder receives the
 * opened handle. Any failure propagates unchanged, so the caller can read which steps were
 * reached.
 */
package unnamed;

import android.system.OsConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CreateFileAction implements Function1 {
    public final ChunkInfo chunk;
    public final Ref.BooleanRef created;
    public final String path;
    public final Ref.BooleanRef opened;
    public final OutputFile output;
    public final int index;
    public final Ref.ObjectRef handleHolder;

    public CreateFileAction(ChunkInfo chunk, Ref.BooleanRef created, String path, Ref.BooleanRef opened, OutputFile output, int index, Ref.ObjectRef handleHolder) {
        this.chunk = chunk;
        this.created = created;
        this.path = path;
        this.opened = opened;
        this.output = output;
        this.index = index;
        this.handleHolder = handleHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            WorkerClient workerClient = (WorkerClient) obj;
            // Throws NullPointerException at once if the client is null.
            workerClient.getClass();
            this.chunk.ensureOpen();
            this.created.element = true;
            try {
                // lets the errno exception be caught below even when it is checked
                if (false) {
                    throw (NativeErrnoException) null;
                }
                workerClient.createFile(this.path);
            } catch (NativeErrnoException errnoException) {
                if (errnoException.errno == OsConstants.EEXIST) {
                    this.created.element = false;
                }
                throw errnoException;
            }
            this.opened.element = true;
            OutputFile outputFile = this.output;
            if (outputFile != null) {
                // Published in CopyEngine.activeSlot with its index, and only when an output
                // was given.
                CopyEngine.activeSlot = new NumberedOutput(Integer.valueOf(this.index), outputFile);
            }
            // The handle is opened only after the slot is published. It is stored in the holder
            // for the caller, and invoke itself returns Unit.
            this.handleHolder.element = workerClient.open(this.path, true);
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original throwable is rethrown exactly as it
        // was.
        throw (T) thrown;
    }
}
