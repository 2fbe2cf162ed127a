/*
 * Checks the edition transfer content provider against a library written straight to disk: two
 * containers with identical random contents, one of them marked for network recovery. Queries are
 * checked column by column and types per URI. Streams are checked by comparing the bytes that
 * openFile delivers with what was written. A copier thread does the streaming, and read() waits
 * for it before reading the pipe to its end.
 */
package com.valsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LibraryManager;
import unnamed.SessionManager;
import unnamed.SessionPhase;

/** The peer edition lists the containers, learns their types and streams one of them. */
@RunWith(RobolectricTestRunner.class)
public class EditionTransferProviderTest {
    private static final String AUTHORITY = "com.valsara.android.editiontransfer";
    private static final String TRAVEL = "0123456789abcdef0123456789abcdef";
    private static final String RESTRICTED = "fedcba9876543210fedcba9876543210";
    private static final Uri ALL = Uri.parse("content://" + AUTHORITY + "/containers");

    /**
     * 3 * 1048576 + 123 = 3145851 bytes, more than three mebibytes and not a whole multiple of
     * one.
     */
    private final byte[] content = new byte[3 * 1048576 + 123];
    private EditionTransferProvider provider;

    private static String entry(String id, String label, boolean recovery) {
        // Builds one library.json entry; the file name is the id plus .vdf, matching the files
        // setUp writes.
        return "{\"id\":\"" + id + "\",\"label\":\"" + label + "\",\"file\":\"" + id + ".vdf\",\"lastUsed\":0,"
                + "\"grantToken\":\"ffffffffffffffffffffffffffffffff\",\"networkRecovery\":" + recovery + "}";
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(content);
        File dir = new File(context.getNoBackupFilesDir(), "containers");
        dir.mkdirs();
        Files.write(new File(dir, TRAVEL + ".vdf").toPath(), content);
        Files.write(new File(dir, RESTRICTED + ".vdf").toPath(), content);
        Files.write(new File(context.getNoBackupFilesDir(), "library.json").toPath(), ("{\"entries\":["
                + entry(TRAVEL, "Travel", false) + "," + entry(RESTRICTED, "Rescue", true) + "]}").getBytes(StandardCharsets.UTF_8));
        provider = Robolectric.setupContentProvider(EditionTransferProvider.class, AUTHORITY);
        // The flag is cleared before load, so the library is read again from the library.json just
        // written.
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(context);
    }

    /** Reads what openFile streams; the copy runs as a library job on thread "valsara-edition-copy". */
    private byte[] read(Uri uri) throws Exception {
        ParcelFileDescriptor read = provider.openFile(uri, "r");
        // The copier is looked up by thread name among all live threads; if it has already
        // finished, there is nothing to join.
        Thread copier = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("valsara-edition-copy")).findFirst().orElse(null);
        if (copier != null) {
            copier.join(30000L);
        }
        // Streaming a container leaves the session locked.
        assertEquals(SessionPhase.Locked, SessionManager.INSTANCE.getState().phase);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (InputStream input = new ParcelFileDescriptor.AutoCloseInputStream(read)) {
            input.transferTo(received);
        }
        return received.toByteArray();
    }

    @Test
    public void queryTypeAndStreamOneContainer() throws Exception {
        Uri one = Uri.withAppendedPath(ALL, TRAVEL);
        try (Cursor cursor = provider.query(one, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(TRAVEL, cursor.getString(cursor.getColumnIndexOrThrow("valsara_id")));
            assertEquals("Travel.vdf", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(content.length, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            // The container is neither active nor recovery-restricted, and the busy extra is false
            // for an idle library.
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("valsara_active")));
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("valsara_recovery")));
            assertFalse(cursor.getExtras().getBoolean("valsara_busy"));
        }
        try (Cursor cursor = provider.query(ALL, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
        }
        assertEquals("application/octet-stream", provider.getType(one));
        assertEquals("vnd.android.cursor.dir/vnd.valsara.container", provider.getType(ALL));
        // The stream carries the whole file, byte for byte.
        assertArrayEquals(content, read(one));
    }

    @Test
    public void refusesWritesUnknownIdsAndRecoveryCopiesWithoutTheFlag() throws Exception {
        try (Cursor unknown = provider.query(Uri.withAppendedPath(ALL, "ffffffffffffffffffffffffffffffff"), null, null, null, null)) {
            // An unknown id gives an empty cursor rather than an exception.
            assertEquals(0, unknown.getCount());
        }
        // Only read mode is accepted.
        assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.withAppendedPath(ALL, TRAVEL), "rw"));
        // Ids match case-sensitively: the upper-case form of a known id is refused.
        assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.withAppendedPath(ALL, TRAVEL.toUpperCase()), "r"));
        assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.withAppendedPath(ALL, "ffffffffffffffffffffffffffffffff"), "r"));
        // A recovery-restricted container is only handed to a peer that promises to keep the restriction.
        Uri restricted = Uri.withAppendedPath(ALL, RESTRICTED);
        // Without the query parameter, the restricted container streams zero bytes instead of
        // throwing.
        assertEquals(0, read(restricted).length);
        assertArrayEquals(content, read(restricted.buildUpon().appendQueryParameter("valsara_recovery", "true").build()));
    }
}
