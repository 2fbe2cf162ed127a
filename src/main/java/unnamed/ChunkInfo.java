/*
 * Wraps one source document while it is copied. The constructor builds a single Retrier that is
 * shared under three names. prepare drops any earlier stream before a new open, copy pulls blocks
 * through the retrier and hands them to the writer, and release or close ends everything. released
 * and the retrier's activity together decide whether work may go on, and every step checks them
 * through ensureOpen.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One source document being copied: opened through its provider (ProviderOpenTask mode 3) and read
 * in blocks through its Retrier, so a cancelled or stalled provider stops the copy. The same
 * retrier appears as loader, source and signalHolder; the opened stream as stream and
 * openedSource; the read options as options and opener.
 */
public final class ChunkInfo implements Closeable {
    public static final String[] PROJECTION_WITH_FLAGS = {OpenableColumns.DISPLAY_NAME, "mime_type", "flags"};
    public static final String[] PROJECTION_DOCUMENT = {OpenableColumns.DISPLAY_NAME, "mime_type"};
    public static final String[] PROJECTION_BASIC = {OpenableColumns.DISPLAY_NAME};

    public final Context context;
    public final Uri uri;
    public final Retrier loader;
    public final Retrier source;
    public final Retrier signalHolder;
    public final SourceOptions options;
    public final SourceOptions opener;
    public final AtomicReference stream = new AtomicReference();
    /**
     * Same object as stream, so a value set through either field is seen through both.
     */
    public final AtomicReference openedSource = stream;
    public volatile AssetFileDescriptor descriptor;
    /** Length the provider declared, or -1 when unknown. */
    public volatile long limit = -1L;
    /**
     * Set once by release and never cleared, so a released chunk fails every later ensureOpen.
     */
    private volatile boolean released;

    /**
     * active answers Boolean.TRUE while the copy may go on.
     */
    public ChunkInfo(Context context, Uri uri, Function0 active) {
        this.context = context;
        this.uri = uri;
        this.loader = new Retrier(true, active);
        this.source = loader;
        this.signalHolder = loader;
        this.options = SourceOptions.DEFAULT;
        this.opener = options;
    }

    /** Called right before the source is opened: a stream left from an earlier open is dropped. */
    public final void prepare() {
        // Checked first, so a released or cancelled chunk throws instead of closing anything.
        ensureOpen();
        closeSource();
    }

    /** Throws CancelledException once the copy may not go on. */
    public final void ensureOpen() {
        if (released || !loader.isActive()) {
            throw new CancelledException();
        }
    }

    public final void ensureValid() {
        ensureOpen();
    }

    /**
     * Copies the opened source through writer (invoked with the offset as Long, the buffer and the
     * byte count as Integer) in blocks of up to buffer.length bytes; the first block holds at least
     * minBytes unless the source is shorter. More than maxBytes in total fails with
     * ParamException(tooLargeRes). progress gets the bytes copied so far as Long after each block.
     * A source that ends before or runs past its declared length fails. Returns the bytes copied.
     */
    public final long copy(byte[] buffer, long maxBytes, int tooLargeRes, long minBytes, Function3 writer, Function1 progress) throws IOException {
        // A buffer smaller than minBytes could never hold the first block, so that case is refused
        // up front.
        if (minBytes > buffer.length) {
            throw new IllegalArgumentException("buffer smaller than the first block");
        }
        DataSource position = new DataSource();
        BoundsCheck bounds = new BoundsCheck(maxBytes, position, tooLargeRes, this);
        TaskDispatcher read = new TaskDispatcher(this, buffer, (byte) 14);
        boolean end = false;
        while (!end) {
            int filled = 0;
            // Each block fills until the buffer is full or a read returns a negative count for the
            // end; a read of 0 just loops. With an 8-byte buffer, a 20-byte source gives blocks of
            // 8, 8 and 4.
            while (filled < buffer.length) {
                final int at = filled;
                // at is a final copy of filled, which the lambda needs because filled keeps
                // changing; the read itself goes through the retrier.
                int count = ((Number) loader.call(() -> read.invoke(at))).intValue();
                if (count < 0) {
                    end = true;
                    break;
                }
                filled += count;
            }
            // Reached when the source ended exactly at a block boundary, so an empty block is
            // never written.
            if (filled == 0) {
                break;
            }
            // A null answer from bounds fails the copy as longer than declared.
            if (bounds.invoke(filled) == null) {
                throw new IOException("source longer than declared");
            }
            // Checked again just before writing, so a cancel during the reads stops the copy
            // before the writer sees the block.
            ensureOpen();
            writer.invoke(position.offset, buffer, filled);
            // The writer was given the block's start offset; in the 8-8-4 example it sees offsets
            // 0, 8 and 16, and copy returns 20.
            position.offset += filled;
            if (progress != null) {
                progress.invoke(position.offset);
            }
        }
        long declared = limit;
        // A limit of -1 skips this check; any other limit must match the total exactly.
        if (declared >= 0 && position.offset != declared) {
            throw new IOException("source shorter than declared");
        }
        return position.offset;
    }

    /** Closes the source and ends the retrier; the chunk cannot be used afterwards. */
    public final void release() {
        // released is set before the source is closed, so a copy running at the same time fails at
        // its next ensureOpen instead of using a closed stream.
        released = true;
        closeSource();
        loader.release(null);
    }

    @Override
    public final void close() {
        release();
    }

    private void closeSource() {
        // getAndSet takes the stream out first, so two calls never both close the same stream.
        InputStream open = (InputStream) stream.getAndSet(null);
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
                // the copy's outcome is already decided when the source is dropped
            }
        }
        AssetFileDescriptor opened = descriptor;
        descriptor = null;
        if (opened != null) {
            try {
                opened.close();
            } catch (IOException ignored) {
                // as above
            }
        }
    }
}
