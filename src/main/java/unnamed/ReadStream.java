/*
 * Every bulk read runs inside retrier.call, and the single-byte read goes through the same path.
 * descriptorRef is shared with the release actions, and the descriptor is closed by whichever side
 * empties the reference first.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A document stream whose reads go through a Retrier, so a provider that stops answering ends the
 * read with StalledError and a cancel with CancelledException. Closing closes the descriptor.
 */
public final class ReadStream extends InputStream {
    public final FileInputStream input;
    public final AtomicReference descriptorRef;
    public final Retrier retrier;
    public final ParcelFileDescriptor descriptor;

    public ReadStream(FileInputStream input, AtomicReference descriptorRef, Retrier retrier, ParcelFileDescriptor descriptor) {
        this.input = input;
        this.descriptorRef = descriptorRef;
        this.retrier = retrier;
        this.descriptor = descriptor;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int n = read(one, 0, 1);
        // & 255 returns bytes as 0..255, so a 0xFF byte gives 255 rather than the end marker -1; a
        // count of 0 is also taken as the end.
        return n <= 0 ? -1 : one[0] & 255;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // The read is handed to the retrier as a lambda, and its boxed Integer result is unboxed
        // here.
        return ((Number) retrier.call(() -> readDirect(buffer, offset, length))).intValue();
    }

    private Object readDirect(byte[] buffer, int offset, int length) {
        try {
            return input.read(buffer, offset, length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        input.close();
        // compareAndSet closes the descriptor only if this stream still owns it. Once a release
        // action's getAndSet has taken it, that action closes it instead.
        if (descriptorRef.compareAndSet(descriptor, null)) {
            descriptor.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
