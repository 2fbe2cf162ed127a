package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserServiceTest {
    private static final String DESCRIPTOR = "com.valsara.android.IParserService";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final ParserService service = Robolectric.buildService(ParserService.class).create().get();

    @Test
    public void probeReportsNonIsolatedProcessWithReadableDataDir() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        assertTrue(service.binder.transact(1, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();
        int bits = reply.readInt();
        assertEquals(8, bits & 8);
        assertEquals(1, bits & 1);
        assertEquals(0, bits & 2);
    }

    @Test
    public void interfaceTransactionAnswersDescriptor() throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(service.binder.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        reply.setDataPosition(0);
        assertEquals(DESCRIPTOR, reply.readString());
    }

    @Test
    public void startWorkerRejectsWrongDescriptorUseAndClosesAll() throws Exception {
        ParcelFileDescriptor[] extra = descriptors();
        assertThrows(IllegalArgumentException.class, () -> startWorker("serve", extra));
        assertAllClosed(extra);

        ParcelFileDescriptor[] none = descriptors();
        none[2].close();
        none[2] = null;
        assertThrows(IllegalArgumentException.class, () -> startWorker("import-veracrypt", none));
        assertAllClosed(none);
    }

    @Test
    public void checkWorkerRunsAndReportsItsExitCode() throws Exception {
        service.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        ParcelFileDescriptor[] fds = descriptors();
        fds[2].close();
        unnamed.WorkerHandle worker = service.binder.startWorker("check", fds[0], fds[1], null, fds[3],
                SystemClock.uptimeMillis() + 60_000L);
        // No request arrives (the input is empty), so the worker exits cleanly.
        assertEquals(0, worker.waitFor(10_000L));
        assertTrue(service.activeParsers.isEmpty());
    }

    @Test
    public void killEndsARunningWorker() throws Exception {
        service.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        File fifo = new File(temp.getRoot(), "requests");
        assertEquals(0, new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor());
        ParcelFileDescriptor[] fds = descriptors();
        fds[0].close();
        fds[2].close();
        // Opened for reading and writing, the pipe never reports end of input.
        fds[0] = ParcelFileDescriptor.open(fifo, ParcelFileDescriptor.MODE_READ_WRITE);
        unnamed.WorkerHandle worker = service.binder.startWorker("serve", fds[0], fds[1], null, fds[3],
                SystemClock.uptimeMillis() + 60_000L);
        assertEquals(-1, worker.waitFor(200L));
        worker.kill();
        assertEquals(128 + 9, worker.waitFor(10_000L));
    }

    @Test
    public void expiredDeadlineStartsNothing() throws Exception {
        ParcelFileDescriptor[] fds = descriptors();
        IOException error = assertThrows(IOException.class, () -> service.binder.startWorker("check",
                fds[0], fds[1], null, fds[3], SystemClock.uptimeMillis()));
        assertEquals("worker start expired", error.getMessage());
        assertTrue(service.activeParsers.isEmpty());
    }

    private void startWorker(String operation, ParcelFileDescriptor[] fds) {
        // A same-process client gets the local binder and calls it directly.
        service.binder.startWorker(operation, fds[0], fds[1], fds[2], fds[3], SystemClock.uptimeMillis() + 60_000L);
    }

    private ParcelFileDescriptor[] descriptors() throws IOException {
        ParcelFileDescriptor[] fds = new ParcelFileDescriptor[4];
        for (int i = 0; i < fds.length; i++) {
            File file = temp.newFile();
            fds[i] = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
        }
        return fds;
    }

    private static void assertAllClosed(ParcelFileDescriptor[] fds) {
        for (ParcelFileDescriptor fd : fds) {
            if (fd != null) {
                assertFalse(fd.getFileDescriptor().valid());
            }
        }
    }
}
