/*
 * Opens a stream on the descriptor only when invoked; kind 2 gives an output stream and any other
 * kind an input stream.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/** Opens a stream on an asset descriptor: kind 2 for writing, kind 3 for reading. */
public final class StreamOpener implements Function0 {
    public final AssetFileDescriptor descriptor;
    public final byte kind;

    public StreamOpener(AssetFileDescriptor descriptor, byte kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            return kind == 2 ? descriptor.createOutputStream() : descriptor.createInputStream();
        } catch (IOException e) {
            // The checked IOException leaves through Function0, which declares none, without being
            // wrapped; the throw keyword only satisfies Java's flow rules, since sneakyThrow never
            // returns.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
