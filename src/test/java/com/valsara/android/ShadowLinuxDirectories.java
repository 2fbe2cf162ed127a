package com.valsara.android;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructStat;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import libcore.io.Linux;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLinux;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's ShadowLinux opens paths through RandomAccessFile, which cannot open a directory (EIO), and
 * Linux.fsync/close are no-op natives. On a device Os.open(dir, O_RDONLY) + Os.fsync syncs a directory
 * (AppUtils.fsyncFile after every atomic move); this does the same with a real FileChannel on the directory.
 * Other descriptors keep Robolectric's behaviour. Os.rename (a no-op native under Robolectric, so a published
 * container stayed under its staging name) really renames, and Os.fstat (st_mode 0 under Robolectric) really
 * stats. Registered for all tests in robolectric.properties; keep it the only shadow of Linux.
 */
@Implements(value = Linux.class, isInAndroidSdk = false)
public class ShadowLinuxDirectories extends ShadowLinux {
    private static final Map<FileDescriptor, FileChannel> DIRECTORIES = Collections.synchronizedMap(new IdentityHashMap<>());

    @RealObject
    private Linux realLinux;

    @Implementation
    @Override
    protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
        if (!new File(path).isDirectory()) {
            return super.open(path, flags, mode);
        }
        try {
            FileDescriptor descriptor = new FileDescriptor();
            DIRECTORIES.put(descriptor, FileChannel.open(new File(path).toPath()));
            return descriptor;
        } catch (IOException e) {
            throw new ErrnoException("open", OsConstants.EIO, e);
        }
    }

    @Implementation
    protected void fsync(FileDescriptor descriptor) throws ErrnoException {
        FileChannel directory = DIRECTORIES.get(descriptor);
        if (directory == null) {
            reflector(LinuxReflector.class, realLinux).fsync(descriptor);
            return;
        }
        try {
            directory.force(true);
        } catch (IOException e) {
            throw new ErrnoException("fsync", OsConstants.EIO, e);
        }
    }

    @Implementation
    protected void close(FileDescriptor descriptor) throws ErrnoException {
        FileChannel directory = DIRECTORIES.remove(descriptor);
        if (directory == null) {
            reflector(LinuxReflector.class, realLinux).close(descriptor);
            return;
        }
        try {
            directory.close();
        } catch (IOException e) {
            throw new ErrnoException("close", OsConstants.EIO, e);
        }
    }

    /**
     * Robolectric's fstat stats nothing (st_mode 0), so every opened source looked like neither a
     * file, a pipe nor a socket. This stats the descriptor's open file through /proc/self/fd, as
     * fstat does.
     */
    @Implementation
    @Override
    protected StructStat fstat(FileDescriptor descriptor) throws ErrnoException {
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
        try {
            Map<String, Object> a = Files.readAttributes(Paths.get("/proc/self/fd/" + fd), "unix:*");
            long size = (Long) a.get("size");
            return new StructStat((Long) a.get("dev"), (Long) a.get("ino"), (Integer) a.get("mode"), (Integer) a.get("nlink"),
                    (Integer) a.get("uid"), (Integer) a.get("gid"), (Long) a.get("rdev"), size,
                    seconds(a.get("lastAccessTime")), seconds(a.get("lastModifiedTime")), seconds(a.get("ctime")), 4096L,
                    (size + 511) / 512);
        } catch (NoSuchFileException e) {
            throw new ErrnoException("fstat", OsConstants.EBADF, e);
        } catch (IOException e) {
            throw new ErrnoException("fstat", OsConstants.EIO, e);
        }
    }

    private static long seconds(Object time) {
        return ((FileTime) time).toMillis() / 1000L;
    }

    @Implementation
    protected void rename(String oldPath, String newPath) throws ErrnoException {
        try {
            Files.move(Paths.get(oldPath), Paths.get(newPath), StandardCopyOption.ATOMIC_MOVE);
        } catch (NoSuchFileException e) {
            throw new ErrnoException("rename", OsConstants.ENOENT, e);
        } catch (IOException e) {
            throw new ErrnoException("rename", OsConstants.EIO, e);
        }
    }

    @ForType(Linux.class)
    interface LinuxReflector {
        @Direct
        void fsync(FileDescriptor descriptor);

        @Direct
        void close(FileDescriptor descriptor);
    }
}
