/*
 * Opens the copy for reading as a Function0, using the retrier's cancellation signal so that a
 * cancel can stop the open.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Opens the written copy again for reading (kind 1), to check it. null when the provider offers
 * no read descriptor; the descriptor is kept in the shared reference until it is closed.
 */
public final class ResolveDescriptor implements Function0 {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Retrier retrier;
    public final AtomicReference reference;
    public final byte kind;

    public ResolveDescriptor(ContentResolver resolver, Uri uri, Retrier retrier, AtomicReference reference, byte kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.retrier = retrier;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        AssetFileDescriptor descriptor;
        try {
            descriptor = resolver.openAssetFileDescriptor(uri, "r", retrier.cancellationSignal);
        } catch (FileNotFoundException e) {
            // A missing document is treated like a provider that returns no descriptor: both give
            // null.
            return null;
        }
        if (descriptor != null) {
            // The descriptor is stored only when it opened, so a null result leaves the reference
            // as it was; a release step that empties the reference later closes this descriptor.
            reference.set(descriptor);
        }
        return descriptor;
    }
}
