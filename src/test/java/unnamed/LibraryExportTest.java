package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Application;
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

import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16 and J17: container files copied out to a document destination and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class LibraryExportTest {
    private static final String AUTHORITY = "addtest.documents";
    public static File folder;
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
        app = TestEnvironment.startWorker();
        TestEnvironment.clearMessages();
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
        MessageDispatcher.pickerOwner.setValue(null);
        com.valsara.android.MainActivity activity = Robolectric.buildActivity(com.valsara.android.MainActivity.class).setup().get();

        // The library menu's export, answered by the folder picker.
        TestEnvironment.click(activity, "\u2630");
        TestEnvironment.click(activity, activity.getString(R.string.export_library));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent().setData(tree));
        onExecutor(() -> null);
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
        return TestEnvironment.createContainer(app, label, password);
    }
}
