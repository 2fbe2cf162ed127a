package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.valsara.android.dev.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Container files copied out to a document destination and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class LibraryExportTest {
    public static File folder;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        TestEnvironment.clearMessages();
        folder = Files.createTempDirectory("exported").toFile();
        FilesAppProvider.install(app, folder);
    }

    @Test
    public void libraryExportCopiesEveryContainerFileAndVerifiesIt() throws Exception {
        create("One", "pw");
        create("Two", "pw");
        Uri tree = FilesAppProvider.tree(".");
        FilesAppProvider.grant(app, tree);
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
        Uri tree = FilesAppProvider.tree(".");
        FilesAppProvider.grant(app, tree);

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
        Uri destination = DocumentsContract.createDocument(app.getContentResolver(), FilesAppProvider.document("."), "application/octet-stream", "backup.vdf");
        FilesAppProvider.grant(app, destination);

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
