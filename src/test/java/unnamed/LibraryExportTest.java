package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import com.valsara.android.ParserService;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J16 and J17: container files copied out to a document destination and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class LibraryExportTest {
    private static final String AUTHORITY = "addtest.documents";
    private static File folder;
    private Application app;

    /** A folder another app offers as a document tree (what the folder or save picker returns). */
    public static final class FolderProvider extends DocumentsProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return new MatrixCursor(new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
                Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS});
            cursor.addRow(new Object[] {documentId, documentId, documentId.equals("root") ? Document.MIME_TYPE_DIR
                : "application/octet-stream", 0});
            return cursor;
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            return parentDocumentId.equals("root") && !documentId.equals("root");
        }

        @Override
        public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
            try {
                Files.createFile(new File(folder, displayName).toPath());
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return displayName;
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(folder, documentId), ParcelFileDescriptor.parseMode(mode));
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
        while (MessageDispatcher.currentMessage() != null) {
            MessageDispatcher.dismissMessage();
        }
        folder = Files.createTempDirectory("exported").toFile();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = "addtest.documents.app";
        info.name = FolderProvider.class.getName();
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.providerInfo = info;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), resolve);
    }

    @Test
    public void libraryExportCopiesEveryContainerFileAndVerifiesIt() throws Exception {
        create("One", "pw");
        create("Two", "pw");
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");

        onExecutor(() -> {
            new TaskRunnable(app, new AtomicBoolean(), tree, (byte) 4).run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.export_verified), MessageDispatcher.currentMessage());
        String[] names = folder.list();
        Arrays.sort(names);
        assertEquals(2, names.length);
        for (String name : names) {
            assertTrue(name, name.matches("[0-9a-f]{32}\\.vdf"));
            assertArrayEquals(Files.readAllBytes(new File(LibraryManager.getContainerDir(app, true), name).toPath()),
                    Files.readAllBytes(new File(folder, name).toPath()));
        }
    }

    @Test
    public void libraryExportWithNoContainersFails() throws Exception {
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");

        onExecutor(() -> {
            new TaskRunnable(app, new AtomicBoolean(), tree, (byte) 4).run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.library_export_incomplete), MessageDispatcher.currentMessage());
        assertEquals(0, folder.list().length);
    }

    @Test
    public void containerExportWritesAVerifiedCopy() throws Exception {
        ArchiveInfo entry = create("Single", "pw");
        Uri destination = DocumentsContract.buildDocumentUri(AUTHORITY, "backup.vdf");

        onExecutor(() -> {
            new TaskRunnable(app, entry.id, destination, (byte) 5).run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.export_verified), MessageDispatcher.currentMessage());
        assertArrayEquals(Files.readAllBytes(LibraryManager.instance.getContainerFile(app, entry).toPath()),
                Files.readAllBytes(new File(folder, "backup.vdf").toPath()));
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        VolumeParams params = new VolumeParams(label, false, 8L << 20, password.getBytes(StandardCharsets.UTF_8), 9, false, null);
        assertTrue(onExecutor(() -> SessionManager.runLocked(R.string.create_failed, "create", null, null, null,
                new SwitchTask(app, params, null, (byte) 14), 254)));
        return LibraryManager.getContainers().stream().filter(e -> e.label.equals(label)).findFirst().get();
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
