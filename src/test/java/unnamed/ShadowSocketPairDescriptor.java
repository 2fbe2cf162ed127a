/*
 * Replaces ParcelFileDescriptor's socket pairs under Robolectric with a real connected Unix-domain
 * pair. createSocketPair accepts one connection on a temporary server socket, takes each channel's
 * raw FileDescriptor and wraps it in an End shared by every ParcelFileDescriptor for that socket.
 * ENDS maps a raw descriptor back to its End so the static dup can find it. Each instance method
 * checks whether this shadow holds an End and otherwise falls back to ShadowParcelFileDescriptor.
 * Every wrap adds a reference and each first close of a wrapper drops one.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test shadow: createSocketPair gives a real connected Unix socket pair (Robolectric's own makes
 * none). Java cannot dup a descriptor, so dup() of a socket end (instance or static) shares the
 * end's descriptor and counts references; the socket is closed with its last descriptor. Other
 * descriptors keep Robolectric's behaviour.
 */
@Implements(ParcelFileDescriptor.class)
public class ShadowSocketPairDescriptor extends ShadowParcelFileDescriptor {
    /**
     * Weak keys let an entry go once its descriptor is unreachable; all access is synchronized, as
     * dup may run on any thread.
     */
    private static final Map<FileDescriptor, End> ENDS = new WeakHashMap<>();

    @RealObject
    private ParcelFileDescriptor real;
    /**
     * Null for descriptors this shadow did not create; released makes a second close of the same
     * wrapper do nothing.
     */
    private End end;
    private boolean released;

    private static final class End {
        final FileDescriptor fd;
        /**
         * Number of open wrappers over fd; the descriptor itself is closed when this reaches 0.
         */
        final AtomicInteger references = new AtomicInteger();

        End(FileDescriptor fd) {
            this.fd = fd;
        }
    }

    @Implementation
    protected static ParcelFileDescriptor[] createSocketPair() throws IOException {
        // A temporary folder holds the socket path, which is deleted in the finally once both ends
        // are connected.
        Path dir = Files.createTempDirectory("socketpair");
        UnixDomainSocketAddress address = UnixDomainSocketAddress.of(dir.resolve("s"));
        try (ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)) {
            server.bind(address);
            // Connecting before accept works on one thread: the pending connection waits in the
            // backlog, so accept returns at once.
            SocketChannel first = SocketChannel.open(address);
            SocketChannel second = server.accept();
            return new ParcelFileDescriptor[] {wrap(new End(descriptorOf(first))), wrap(new End(descriptorOf(second)))};
        } finally {
            Files.deleteIfExists(dir.resolve("s"));
            Files.deleteIfExists(dir);
        }
    }

    @Implementation
    protected static ParcelFileDescriptor dup(FileDescriptor fd) throws IOException {
        End end;
        synchronized (ENDS) {
            end = ENDS.get(fd);
        }
        // A descriptor not created here falls back to Robolectric's dup.
        return end != null ? wrap(end) : ShadowParcelFileDescriptor.dup(fd);
    }

    @Implementation
    @Override
    protected ParcelFileDescriptor dup() throws IOException {
        return end != null ? wrap(end) : super.dup();
    }

    @Implementation
    @Override
    protected FileDescriptor getFileDescriptor() {
        return end != null ? end.fd : super.getFileDescriptor();
    }

    @Implementation
    @Override
    protected int getFd() {
        if (end == null) {
            return super.getFd();
        }
        // After this wrapper is closed, getFd throws as for a closed descriptor, even if other
        // wrappers keep the socket open.
        if (released) {
            throw new IllegalStateException("Already closed");
        }
        try {
            // Reads FileDescriptor's private int field through reflection.
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            return field.getInt(end.fd);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void close() throws IOException {
        if (end == null) {
            super.close();
        } else if (!released) {
            released = true;
            ((android.util.CloseGuard) ReflectionHelpers.getField(real, "mGuard")).close();
            // Example: createSocketPair leaves the count at 1, one dup makes it 2, and only the
            // second close reaches 0 and closes fd. Before that, the real object's CloseGuard is
            // closed as a normal close would do.
            if (end.references.decrementAndGet() == 0) {
                // Streams over the shared descriptor may have closed it already.
                ReflectionHelpers.callInstanceMethod(end.fd, "close");
            }
        }
    }

    private static ParcelFileDescriptor wrap(End end) {
        // The new ParcelFileDescriptor gets an empty FileDescriptor; its shadow's End makes
        // getFileDescriptor and getFd return the shared one.
        ParcelFileDescriptor pfd = new ParcelFileDescriptor(new FileDescriptor());
        ShadowSocketPairDescriptor shadow = Shadow.extract(pfd);
        shadow.end = end;
        end.references.incrementAndGet();
        synchronized (ENDS) {
            ENDS.put(end.fd, end);
        }
        return pfd;
    }

    /** The channel's own descriptor (never closed by the channel, which is dropped). */
    public static FileDescriptor descriptorOf(Object channel) throws IOException {
        // Unsafe's objectFieldOffset and getObject read the channel's private fd field without
        // opening the channel's package.
        try {
            // sun.nio.ch is not opened to tests; jdk.unsupported's Unsafe reads the field anyway.
            Class<?> type = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = type.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Object unsafe = theUnsafe.get(null);
            long offset = (Long) type.getMethod("objectFieldOffset", Field.class)
                    .invoke(unsafe, channel.getClass().getDeclaredField("fd"));
            return (FileDescriptor) type.getMethod("getObject", Object.class, long.class).invoke(unsafe, channel, offset);
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }
}
