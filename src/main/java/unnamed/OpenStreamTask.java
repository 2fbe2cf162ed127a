/*
 * Opens a document read-only and returns a stream together with the descriptor that backs it. The
 * descriptor is placed in descriptorRef before anything else can fail. The open uses the retrier's
 * cancellation signal, so cancelling the retrier can stop an open that hangs. Checked failures are
 * rethrown unchecked, because Function0.invoke declares none.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Opens a document for reading through a Retrier (kind 0). The descriptor is published in the
 * shared reference first, so whoever releases the retrier can close it even if this call was
 * abandoned. Returns (stream, descriptor).
 */
public final class OpenStreamTask implements Function0 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Retrier retrier;
    public final AtomicReference descriptorRef;
    public final byte kind;

    public OpenStreamTask(ContentResolver resolver, Uri uri, Retrier retrier, AtomicReference descriptorRef, byte kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.retrier = retrier;
        this.descriptorRef = descriptorRef;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ParcelFileDescriptor descriptor;
        try {
            // Mode "r" opens the document read-only. The retrier's CancellationSignal lets another
            // thread interrupt the open.
            descriptor = resolver.openFileDescriptor(uri, "r", retrier.cancellationSignal);
        } catch (FileNotFoundException e) {
            // FileNotFoundException leaves invoke unchanged and undeclared, so callers up the
            // stack can still catch it by its own type.
            throw sneakyThrow(e);
        }
        // A provider can return null instead of throwing, and that case is turned into the same
        // FileNotFoundException type.
        if (descriptor == null) {
            throw sneakyThrow(new FileNotFoundException("document not available"));
        }
        // The descriptor is published before the stream is built, so whoever holds descriptorRef
        // can close it even if the caller never receives the Pair.
        descriptorRef.set(descriptor);
        // The stream reads through the descriptor's own file descriptor, so the descriptor must
        // stay open for as long as the stream is in use.
        return new Pair(new FileInputStream(descriptor.getFileDescriptor()), descriptor);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
