package unnamed;

import android.content.res.AssetFileDescriptor;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finishes writing a copy (kind 2): the stream is synced to storage and closed, an error the
 * provider reported on the descriptor fails the copy, and the descriptor leaves the shared
 * reference once closed.
 */
public final class OutputCloser implements Function0 {
    public final FileOutputStream output;
    public final AssetFileDescriptor descriptor;
    public final Retrier retrier;
    public final AtomicReference reference;
    public final byte kind;

    public OutputCloser(FileOutputStream output, AssetFileDescriptor descriptor, Retrier retrier, AtomicReference reference, byte kind) {
        this.output = output;
        this.descriptor = descriptor;
        this.retrier = retrier;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            output.flush();
            output.getFD().sync();
            output.close();
            FileUtils.checkDescriptor(descriptor.getParcelFileDescriptor());
            descriptor.close();
            reference.compareAndSet(descriptor, null);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
