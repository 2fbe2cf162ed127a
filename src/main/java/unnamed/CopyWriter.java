/*
 * The two constructors fill disjoint sets of fields, and each invoke overload reads only the
 * fields its constructor set. The stream form leaves the file fields null, and the file form
 * leaves retrier, counter, progress and output null, so each object must be called through the
 * overload matching its constructor. The stream path wraps each write in retrier.call and only
 * afterwards adds to the shared counter. The file path loops on writeAt until every byte is out,
 * then feeds the whole block to digest once, in call order.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Writes the blocks of a copy. As a Function2 (buffer, count): to an output stream through a
 * Retrier, counting bytes and reporting copy progress. As a Function3 (offset, buffer, count):
 * into an open file of the worker volume at offset, adding the bytes to the file's digest.
 */
public final class CopyWriter implements Function2, Function3 {
    public final Retrier retrier;
    public final DataSource counter;
    public final Function1 progress;
    public final long size;
    public final OutputStream output;
    public final File destination;
    public final WorkerClient client;
    public final int handle;
    public final MessageDigest digest;

    /**
     * Stream form: size is the total expected for the copy, passed unchanged into every progress
     * report.
     */
    public CopyWriter(Retrier retrier, DataSource counter, Function1 progress, long size, OutputStream output) {
        this.retrier = retrier;
        this.counter = counter;
        this.progress = progress;
        this.size = size;
        this.output = output;
        this.destination = null;
        this.client = null;
        this.handle = 0;
        this.digest = null;
    }

    /**
     * File form: handle is a file already open on client; digest is updated in place, and the
     * caller reads it after the last block.
     */
    public CopyWriter(File destination, WorkerClient client, int handle, MessageDigest digest) {
        this.retrier = null;
        this.counter = null;
        this.progress = null;
        this.size = 0;
        this.output = null;
        this.destination = destination;
        this.client = client;
        this.handle = handle;
        this.digest = digest;
    }

    @Override
    public Object invoke(Object buffer, Object count) {
        byte[] bytes = (byte[]) buffer;
        int length = ((Number) count).intValue();
        // Only the write runs inside the retrier. The counter and progress below run after
        // retrier.call returns, so a write that finally fails leaves the count unchanged.
        retrier.call(() -> {
            try {
                output.write(bytes, 0, length);
            } catch (IOException e) {
                // The checked IOException is rethrown unchecked, because the lambda cannot declare
                // it.
                throw sneakyThrow(e);
            }
            return Unit.INSTANCE;
        });
        // The counter is shared across blocks. With size 1000 and blocks of 400, 400 and 200, the
        // reports carry 400, 800 and 1000.
        counter.bytes += length;
        // Progress is optional; without it the bytes are still counted.
        if (progress != null) {
            progress.invoke(new AddProgress(1, counter.bytes, size, 0, 8));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object offset, Object buffer, Object count) {
        byte[] bytes = (byte[]) buffer;
        int length = ((Number) count).intValue();
        long position = ((Number) offset).longValue();
        int done = 0;
        while (done < length) {
            // After a partial write only the unsent tail goes on. Example: with length 10 and 4
            // bytes written, the next call gets a copy of bytes 4..9, at position+4, with count 6.
            byte[] block = done == 0 ? bytes : java.util.Arrays.copyOfRange(bytes, done, length);
            int written = client.writeAt(handle, position + done, block, length - done);
            // A result of zero or less would loop forever or move backwards, so the copy stops as
            // a short write before the digest is touched.
            if (written <= 0) {
                throw sneakyThrow(new IOException("short write"));
            }
            done += written;
        }
        // The digest takes the block only once it is fully written, always from index 0 of the
        // original buffer.
        digest.update(bytes, 0, length);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
