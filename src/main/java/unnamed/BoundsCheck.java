/*
 * Wraps one of two deferred actions in a single Function1, and the kind field set by each
 * constructor picks which one runs. The check form takes an Integer length and tests it against
 * the space left past a DataSource offset and against an optional ChunkInfo limit. The write form
 * takes the WorkerClient passed in and forwards an OpenFile handle, a long and a byte array to it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundsCheck implements Function1 {
    public final byte kind;
    public final long size;
    public final Object source;
    public final int errorCode;
    public final Object data;

    /**
     * Kind 0 stores size as the upper bound, a DataSource as source and a ChunkInfo as data, and
     * errorCode is used for the ParamException.
     */
    public BoundsCheck(long size, DataSource source, int errorCode, ChunkInfo data) {
        this.kind = 0;
        this.size = size;
        this.source = source;
        this.errorCode = errorCode;
        this.data = data;
    }

    /**
     * Kind 1 stores the OpenFile and the bytes, and size becomes the second writeAt argument.
     */
    public BoundsCheck(OpenFile source, long size, byte[] data, int errorCode) {
        this.kind = 1;
        this.source = source;
        this.size = size;
        this.data = data;
        this.errorCode = errorCode;
    }

    // kind 0 checks a requested length against the source bounds, kind 1 hands the data to the worker client
    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                // Every kind other than 0 lands here, so the casts hold only for objects built by
                // the second constructor.
                default: {
                    OpenFile file = (OpenFile) source;
                    WorkerClient remote = (WorkerClient) arg;
                    byte[] data = (byte[]) this.data;
                    return remote.writeAt(file.handle, this.size, data, this.errorCode);
                }
                case 0: {
                    int len = ((Integer) arg).intValue();
                    DataSource ds = (DataSource) source;
                    ChunkInfo chunk = (ChunkInfo) data;
                    // For example, with size 100, offset 40 and len 70, 70 > 60 throws. With len
                    // 50 the check passes.
                    if (len > size - ds.offset) {
                        throw new ParamException(errorCode, new Object[0]);
                    }
                    long maxSize = chunk.limit;
                    // A negative limit skips this check. With limit 80, offset 40 and len 50, 50 >
                    // 40 fails and the call returns null instead of Unit.
                    if (maxSize >= 0 && len > maxSize - ds.offset) {
                        UserLog.fail("length");
                        return null;
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown, including the ParamException above, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
