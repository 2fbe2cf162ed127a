/*
 * call opens the document, publishes the descriptor, then reads, checks, writes and hashes each
 * chunk in that order. It finishes by syncing and closing. descriptorRef, cancelled and
 * lastActivity are shared with the waiting side, which reads them while call runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.io.CloseableKt;

/**
 * Copies a document into file and returns the SHA-256 digest of the bytes copied. Every chunk read
 * runs the checkpoint (DispatchTask 13): it moves lastActivity forward (the waiting side gives up
 * only when it stops moving), and a set cancelled flag ends the copy. The descriptor is published
 * in descriptorRef so a cancel can close it, and is closed when the copy ends.
 */
public final class ReadDocumentTask implements Callable<byte[]> {
    public final Context context;
    public final Uri uri;
    public final CancellationSignal signal;
    public final AtomicReference descriptorRef;
    public final AtomicBoolean cancelled;
    public final File file;
    public final AtomicLong lastActivity;

    public ReadDocumentTask(Context context, Uri uri, CancellationSignal signal, AtomicReference descriptorRef,
                            AtomicBoolean cancelled, File file, AtomicLong lastActivity) {
        this.context = context;
        this.uri = uri;
        this.signal = signal;
        this.descriptorRef = descriptorRef;
        this.cancelled = cancelled;
        this.file = file;
        this.lastActivity = lastActivity;
    }

    @Override
    public byte[] call() throws Exception {
        AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r", signal);
        // The resolver may return null instead of throwing; that case becomes a
        // FileNotFoundException too.
        if (descriptor == null) {
            throw new FileNotFoundException("document not available");
        }
        // The descriptor is published before any read, so a cancel can close it while a read is
        // waiting.
        descriptorRef.set(descriptor);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Each chunk is 1024 × 1024 bytes. The buffer may hold document content, so it is zeroed
        // in the finally block.
        byte[] buffer = new byte[1048576];
        DispatchTask checkpoint = new DispatchTask(cancelled, lastActivity, (byte) 13);
        try {
            FileInputStream input = descriptor.createInputStream();
            FileOutputStream output = new FileOutputStream(file);
            try {
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    // The check runs after each read and before the write, so a cancel seen here
                    // keeps that chunk out of both the file and the digest.
                    checkpoint.invoke();
                    output.write(buffer, 0, read);
                    digest.update(buffer, 0, read);
                }
                output.getFD().sync();
            } catch (Throwable t) {
                // closeFinally closes the output and attaches any close error to t as suppressed,
                // so t is what propagates.
                CloseableKt.closeFinally(output, t);
                throw t;
            }
            output.close();
        } finally {
            Arrays.fill(buffer, (byte) 0);
            descriptor.close();
        }
        // The digest covers exactly the bytes written; an empty document gives the digest of zero
        // bytes.
        return digest.digest();
    }
}
