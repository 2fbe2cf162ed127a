package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileTime;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowOs;

/**
 * Test shadow: Os.fstat under Robolectric stats no file (st_mode 0), so the add-files source check
 * (regular file, pipe or socket) refuses every source. This one stats the descriptor's open file
 * through /proc/self/fd, as fstat does. Register per test class with @Config(shadows = ...).
 * It shadows the static Os (not libcore's Os object, whose shadow is fixed when the sandbox first
 * makes it), so it replaces Robolectric's ShadowOs for that class: sysconf and lseek go on to it.
 */
@Implements(Os.class)
public class ShadowRealFstat {
    @Implementation
    protected static long sysconf(int name) {
        try {
            return (Long) robolectric("sysconf", new Class<?>[] {int.class}, name);
        } catch (ErrnoException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static long lseek(FileDescriptor descriptor, long offset, int whence) throws ErrnoException {
        return (Long) robolectric("lseek", new Class<?>[] {FileDescriptor.class, long.class, int.class}, descriptor, offset, whence);
    }

    private static Object robolectric(String name, Class<?>[] types, Object... args) throws ErrnoException {
        try {
            Method method = ShadowOs.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof ErrnoException) {
                throw (ErrnoException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static StructStat fstat(FileDescriptor descriptor) throws ErrnoException {
        int fd;
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            fd = field.getInt(descriptor);
        } catch (ReflectiveOperationException e) {
            throw new ErrnoException("fstat", OsConstants.EBADF, e);
        }
        if (fd < 0) {
            throw new ErrnoException("fstat", OsConstants.EBADF);
        }
        Path path = Paths.get("/proc/self/fd/" + fd);
        try {
            Map<String, Object> a = Files.readAttributes(path, "unix:*");
            return new StructStat((Long) a.get("dev"), (Long) a.get("ino"), (Integer) a.get("mode"),
                    (Integer) a.get("nlink"), (Integer) a.get("uid"), (Integer) a.get("gid"), (Long) a.get("rdev"),
                    (Long) a.get("size"), seconds(a.get("lastAccessTime")), seconds(a.get("lastModifiedTime")),
                    seconds(a.get("ctime")), 4096L, ((Long) a.get("size") + 511) / 512);
        } catch (NoSuchFileException e) {
            throw new ErrnoException("fstat", OsConstants.EBADF, e);
        } catch (IOException e) {
            throw new ErrnoException("fstat", OsConstants.EIO, e);
        }
    }

    private static long seconds(Object time) {
        return ((FileTime) time).toMillis() / 1000L;
    }
}
