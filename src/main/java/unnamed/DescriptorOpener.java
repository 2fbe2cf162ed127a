/*
 * invoke asks openOutput for a descriptor for uri, keeps it, then checks its declared length. A
 * rejection surfaces as an IOException thrown unchecked.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Opens the copy's destination for writing through openOutput and keeps the descriptor in
 * reference (so a failed copy can release it). The destination must take the whole source:
 * a descriptor that declares a length shorter than size is refused (a new, empty file declares
 * none).
 */
public final class DescriptorOpener implements Function0 {
    public final Function1 openOutput;
    public final Uri uri;
    public final AtomicReference reference;
    public final long size;

    public DescriptorOpener(Function1 openOutput, Uri uri, AtomicReference reference, long size) {
        this.openOutput = openOutput;
        this.uri = uri;
        this.reference = reference;
        this.size = size;
    }

    @Override
    public Object invoke() {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) openOutput.invoke(uri);
        // A null result is refused before anything is stored, so reference keeps its earlier
        // value.
        if (descriptor == null) {
            throw sneakyThrow(new IOException("destination not writable"));
        }
        // The descriptor is stored before the length test, so one that is then refused can still
        // be closed through reference.
        reference.set(descriptor);
        long length = descriptor.getDeclaredLength();
        // UNKNOWN_LENGTH is -1; without the first test, every unknown length would compare less
        // than size. Example: size 5000 with a declared length of 4096 is refused, while 8192 or
        // an unknown length passes.
        if (length != AssetFileDescriptor.UNKNOWN_LENGTH && length < size) {
            throw sneakyThrow(new IOException("destination too small"));
        }
        return descriptor;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
