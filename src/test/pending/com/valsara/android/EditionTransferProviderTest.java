package com.valsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LibraryManager;
import unnamed.SessionManager;
import unnamed.SessionPhase;

/** J19: the peer edition lists the containers, learns their types and streams one of them. */
@RunWith(RobolectricTestRunner.class)
public class EditionTransferProviderTest {
    private static final String AUTHORITY = "com.valsara.android.editiontransfer";

    @Test
    public void queryTypeAndStreamOneContainer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String id = "0123456789abcdef0123456789abcdef";
        byte[] content = new byte[3 * 1048576 + 123];
        new Random(7).nextBytes(content);
        File dir = new File(context.getNoBackupFilesDir(), "containers");
        dir.mkdirs();
        Files.write(new File(dir, id + ".vdf").toPath(), content);
        Files.write(new File(context.getNoBackupFilesDir(), "library.json").toPath(), ("{\"entries\":[{\"id\":\"" + id
                + "\",\"label\":\"Travel\",\"file\":\"" + id + ".vdf\",\"readOnly\":true,\"lastUsed\":0,"
                + "\"grantToken\":\"ffffffffffffffffffffffffffffffff\"}]}").getBytes(StandardCharsets.UTF_8));

        EditionTransferProvider provider = Robolectric.setupContentProvider(EditionTransferProvider.class, AUTHORITY);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(context);

        Uri all = Uri.parse("content://" + AUTHORITY + "/containers");
        Uri one = Uri.withAppendedPath(all, id);
        try (Cursor cursor = provider.query(all, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals(id, cursor.getString(cursor.getColumnIndexOrThrow("valsara_id")));
            assertEquals("Travel.vdf", cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(content.length, cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("valsara_active")));
            assertFalse(cursor.getExtras().getBoolean("valsara_busy"));
        }
        try (Cursor unknown = provider.query(Uri.withAppendedPath(all, "ffffffffffffffffffffffffffffffff"), null, null, null, null)) {
            assertEquals(0, unknown.getCount());
        }
        assertEquals("application/octet-stream", provider.getType(one));
        assertEquals("vnd.android.cursor.dir/vnd.valsara.container", provider.getType(all));

        ParcelFileDescriptor read = provider.openFile(one, "r");
        // The copy runs as a library job on its own thread; it is over when the session is Locked again.
        Thread copier = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("valsara-edition-copy")).findFirst().orElse(null);
        if (copier != null) {
            copier.join(30000L);
        }
        assertEquals(SessionPhase.Locked, SessionManager.INSTANCE.getState().phase);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        try (InputStream input = new ParcelFileDescriptor.AutoCloseInputStream(read)) {
            input.transferTo(received);
        }
        assertArrayEquals(content, received.toByteArray());
    }
}
