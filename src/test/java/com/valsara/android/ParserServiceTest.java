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
