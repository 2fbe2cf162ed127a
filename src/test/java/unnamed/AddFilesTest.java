package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import com.valsara.android.MainActivity;
import com.valsara.android.ParserService;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J5: files picked for the add panel are copied into the open container by its add button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class AddFilesTest {
    private static final String AUTHORITY = "addtest.files";
    private static File sources;
    private Application app;

    /** Another app's documents: a folder of files by name. */
    public static final class SourceProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(sources, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/octet-stream";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        ParserService service = Robolectric.buildService(ParserService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ParserService.class),
                service.onBind(new Intent(app, ParserService.class)));
        Field context = SessionManager.class.getDeclaredField("app");
        context.setAccessible(true);
        context.set(null, app);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(app);
        MessageDispatcher.pickerOwner.setValue(null);
        while (MessageDispatcher.currentMessage() != null) {
            MessageDispatcher.dismissMessage();
        }
        sources = Files.createTempDirectory("sources").toFile();
        Robolectric.setupContentProvider(SourceProvider.class, AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        if (SessionManager.getState().phase != SessionPhase.Locked) {
            onExecutor(() -> {
                SessionManager.INSTANCE.closeSession(null, null);
                return null;
            });
        }
        CopyEngine.busy.set(false);
    }

    @Test
    public void pickedFilesAreCopiedIntoTheOpenContainer() throws Exception {
        ArchiveInfo entry = create("Inbox", "pw");
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ExportHost host = activity.getAttachmentModel();

        // The picker's result and the add button.
        assertTrue(ExportHost.addFiles(host, Arrays.asList(source("one.txt", "first"), source("two.txt", "second file")), false, false, 8));
        new RequestAction(activity, (byte) 0).invoke();
        waitUntilIdle(host);

        List<String> states = new ArrayList<>();
        for (Object added : (List<?>) SessionManager.entries.getValue()) {
            states.add(((AddedFile) added).name + "=" + ((AddedFile) added).state);
        }
        assertEquals("[one.txt=Saved, two.txt=Saved]", states.toString());
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        assertEquals("[one.txt, two.txt]", list(session).toString());
        assertEquals("second file", read(session, "/two.txt"));
        assertFalse(CopyEngine.busy.get());
    }

    @Test
    public void aSecondStartWhileACopyRunsOnlyShowsBusy() throws Exception {
        ArchiveInfo entry = create("Busy", "pw");
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ExportHost host = activity.getAttachmentModel();
        assertTrue(ExportHost.addFiles(host, Arrays.asList(source("x.txt", "x")), false, false, 8));

        CopyEngine.busy.set(true);
        new RequestAction(activity, (byte) 0).invoke();

        assertNull(host.getProgress());
        assertEquals(app.getString(R.string.add_files_busy), MessageDispatcher.currentMessage());
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        assertEquals("[]", list(session).toString());
    }

    private Uri source(String name, String text) throws IOException {
        Files.write(new File(sources, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        app.grantUriPermission(app.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        VolumeParams params = new VolumeParams(label, false, 8L << 20, password.getBytes(StandardCharsets.UTF_8), 9, false, null);
        assertTrue(onExecutor(() -> SessionManager.runLocked(R.string.create_failed, "create", null, null, null,
                new SwitchTask(app, params, null, (byte) 14), 254)));
        return LibraryManager.getContainers().stream().filter(e -> e.label.equals(label)).findFirst().get();
    }

    /** The copy runs on the session executor, its summary on the main thread. */
    private static void waitUntilIdle(ExportHost host) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (host.getProgress() != null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("copy still running", host.getProgress());
    }

    private ArrayList<String> list(int session) {
        ArrayList<String> names = new ArrayList<>();
        SessionManager.INSTANCE.runWithSession(session, false, null, client -> {
            try {
                for (Object entry : client.listEntries("/")) {
                    names.add(((DirectoryEntry) entry).name);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return null;
        });
        names.sort(null);
        return names;
    }

    private String read(int session, String path) {
        return (String) SessionManager.INSTANCE.runWithSession(session, false, null, client -> {
            int handle = client.open(path, false);
            byte[] data = client.readAt(handle, 4096, 0L);
            client.closeHandle(handle);
            return new String(data, StandardCharsets.UTF_8);
        });
    }

    private static <T> T onExecutor(Callable<T> work) throws Exception {
        Future<T> future = SessionManager.executor.submit(work);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (!future.isDone() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return future.get(1, TimeUnit.SECONDS);
    }
}
