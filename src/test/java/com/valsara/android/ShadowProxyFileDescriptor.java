package com.valsara.android;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Pipe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

import unnamed.ShadowSocketPairDescriptor;

/**
 * Test shadow: StorageManager.openProxyFileDescriptor, which Robolectric lacks. As the platform does, the
 * caller gets one end of a pipe; a thread feeds it from the callback's onRead (read mode) or hands what is
 * written to onWrite (write modes), each call on the callback's handler, and calls onRelease at the end.
 */
@Implements(StorageManager.class)
public class ShadowProxyFileDescriptor extends ShadowStorageManager {
    private static final List<Thread> RUNNING = new ArrayList<>();

    @Implementation
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler)
            throws IOException {
        Pipe pipe = Pipe.open();
        boolean write = (mode & ParcelFileDescriptor.MODE_WRITE_ONLY) != 0;
        FileDescriptor given = ShadowSocketPairDescriptor.descriptorOf(write ? pipe.sink() : pipe.source());
        Thread thread = new Thread(() -> {
            ByteBuffer buffer = ByteBuffer.allocate(65536);
            long offset = 0;
            try {
                while (true) {
                    long at = offset;
                    if (write) {
                        buffer.clear();
                        int n = pipe.source().read(buffer);
                        if (n < 0) {
                            break;
                        }
                        offset += on(handler, () -> callback.onWrite(at, n, buffer.array()));
                    } else {
                        int n = on(handler, () -> callback.onRead(at, buffer.capacity(), buffer.array()));
                        if (n <= 0) {
                            break;
                        }
                        buffer.clear().limit(n);
                        while (buffer.hasRemaining()) {
                            pipe.sink().write(buffer);
                        }
                        offset += n;
                    }
                }
            } catch (Exception e) {
                // the other end was closed, or the callback failed: the file ends here
            } finally {
                try {
                    (write ? pipe.source() : pipe.sink()).close();
                } catch (IOException ignored) {
                    // already gone
                }
                on(handler, () -> {
                    callback.onRelease();
                    return 0;
                });
            }
        }, "proxy-file");
        synchronized (RUNNING) {
            RUNNING.add(thread);
        }
        thread.start();
        return new ParcelFileDescriptor(given);
    }

    /** Waits until every proxied file was released (its reader or writer closed it). */
    public static void awaitReleased() throws InterruptedException {
        while (true) {
            Thread thread;
            synchronized (RUNNING) {
                if (RUNNING.isEmpty()) {
                    return;
                }
                thread = RUNNING.remove(0);
            }
            thread.join(60_000);
        }
    }

    private static int on(Handler handler, Callable<Integer> call) {
        FutureTask<Integer> task = new FutureTask<>(call);
        handler.post(task);
        try {
            return task.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
