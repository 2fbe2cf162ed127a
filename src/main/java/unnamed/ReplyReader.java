/*
 * A Function1 wrapper whose argument must be a ByteBuffer; the decoding is done by
 * WorkerClient.readProgress with the held callback.
 */
package unnamed;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

/** Decodes one frame of a streaming reply (kind 7): true at the end frame, progress otherwise. */
public final class ReplyReader implements Function1 {
    public final ProgressCallback progress;
    public final byte kind;

    public ReplyReader(ProgressCallback progress, byte kind) {
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        return WorkerClient.readProgress(progress, (ByteBuffer) argument);
    }
}
