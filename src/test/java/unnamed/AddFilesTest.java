/*
 * Checks, on top of a real worker and session, that files and folders given to the add flow end up
 * in the unlocked container, and that a document written through StorageProvider survives a lock
 * and unlock. Each test creates a container with TestEnvironment and unlocks it on the session
 * executor. It then drives MainActivity or ExportHost and reads the result back through
 * TestEnvironment or the content resolver. setUp resets the picker owner and the messages and
 * serves a new temporary folder as another app's documents. tearDown closes any session left open
 * and clears CopyEngine.busy, because these are static and would otherwise carry over into the
 * next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsara.android.MainActivity;
import com.valsara.android.ShadowProxyFileDescriptor;
import com.valsara.android.ShadowQueryBundle;
import com.valsara.android.StorageProvider;
import com.valsara.android.dev.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Files picked for the add panel are copied into the open container by its add button. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSocketPairDescriptor.class, ShadowQueryBundle.class, ShadowProxyFileDescriptor.class})
public class AddFilesTest {
    // The authority under which SourceProvider serves the temporary folder. source builds its Uris
    // from it.
    private static final String AUTHORITY = "addtest.files";
    // A new temporary folder for each test, filled by source and by the folder test.
    private File sources;
    private Application app;

    /** Another app's documents: a folder of files by name. */
    public static final class SourceProvider extends TestFileProvider {
        public SourceProvider() {
            // Every file is served as application/octet-stream.
            super("application/octet-stream", false);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        // pickerOwner and the messages are static, so a previous test's values are cleared before
        // any activity starts.
        MessageDispatcher.pickerOwner.setValue(null);
        TestEnvironment.clearMessages();
        sources = Files.createTempDirectory("sources").toFile();
        TestFileProvider.serve(SourceProvider.class, AUTHORITY, sources);
    }

    @After
    public void tearDown() throws Exception {
        // Only a session that is still open is closed, so a test that ends locked is left as it
        // is.
        if (SessionManager.getState().phase != SessionPhase.Locked) {
            TestEnvironment.closeSession();
        }
        // The busy test sets this and never clears it. It is reset here so a later test can copy.
        CopyEngine.busy.set(false);
    }

    @Test
    public void pickedFilesAreCopiedIntoTheOpenContainer() throws Exception {
        ArchiveInfo entry = create("Inbox", "pw");
        // The unlock runs on the session executor and must report success before the activity is
        // built.
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ExportHost host = activity.getAttachmentModel();

        // The picker's result and the add button.
        assertTrue(ExportHost.addFiles(host, Arrays.asList(source("one.txt", "first"), source("two.txt", "second file")), false, false, 8));
        new RequestAction(activity, (byte) 0).invoke();
        waitUntilIdle(host);

        List<String> states = new ArrayList<>();
        // entries holds AddedFile items. Each one must end Saved, in the order the files were
        // given.
        for (Object added : (List<?>) SessionManager.entries.getValue()) {
            states.add(((AddedFile) added).name + "=" + ((AddedFile) added).state);
        }
        assertEquals("[one.txt=Saved, two.txt=Saved]", states.toString());
        // The volume's session id is read after the copy. list and read then go through
        // TestEnvironment against that session, not through the activity.
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        assertEquals("[one.txt, two.txt]", list(session).toString());
        assertEquals("second file", read(session, "/two.txt"));
        // busy is released once a copy has finished.
        assertFalse(CopyEngine.busy.get());
    }

    @Test
    public void aSecondStartWhileACopyRunsOnlyShowsBusy() throws Exception {
        ArchiveInfo entry = create("Busy", "pw");
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ExportHost host = activity.getAttachmentModel();
        assertTrue(ExportHost.addFiles(host, Arrays.asList(source("x.txt", "x")), false, false, 8));

        // With busy already true, the add button must leave progress null, show add_files_busy and
        // write nothing into the container.
        CopyEngine.busy.set(true);
        new RequestAction(activity, (byte) 0).invoke();

        assertNull(host.getProgress());
        assertEquals(app.getString(R.string.add_files_busy), MessageDispatcher.currentMessage());
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        assertEquals("[]", list(session).toString());
    }

    @Test
    public void aPickedFolderIsAddedWithItsSubfolderAndReadsBackThroughTheProvider() throws Exception {
        ArchiveInfo entry = create("Trips", "pw");
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        // A nested source tree: trip holds x.txt and trip/sub holds y.txt.
        Files.createDirectories(new File(sources, "trip/sub").toPath());
        Files.write(new File(sources, "trip/x.txt").toPath(), "x text".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(sources, "trip/sub/y.txt").toPath(), "y text".getBytes(StandardCharsets.UTF_8));
        // FilesAppProvider serves the same folder, so the picker can be answered with a tree Uri
        // of it.
        FilesAppProvider.install(app, sources);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();

        TestEnvironment.click(activity, app.getString(R.string.add_folder_originals));
        // The button starts a picker for a result. The test answers it by hand with the tree of
        // 'trip', granted first.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        Uri tree = FilesAppProvider.tree("trip");
        FilesAppProvider.grant(app, tree);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        waitUntilIdle(activity.getAttachmentModel());
        // The folder's name shows before anything is copied. The add button then copies the whole
        // tree, subfolder included.
        assertEquals("trip", activity.getAttachmentModel().folderName.getValue());
        TestEnvironment.click(activity, app.getString(R.string.add));
        waitUntilIdle(activity.getAttachmentModel());

        // The reads go through StorageProvider under the session's root id, as other apps see the
        // container.
        String root = SessionManager.getState().rootId;
        assertEquals("x text", readDocument(root, "/trip/x.txt"));
        assertEquals("y text", readDocument(root, "/trip/sub/y.txt"));
    }

    @Test
    public void aFileWrittenThroughTheProviderIsThereAfterLockAndUnlock() throws Exception {
        ArchiveInfo entry = create("Notes", "pw");
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        // The root document is the path '/' under the session's root id.
        Uri root = DocumentsContract.buildDocumentUri(StorageProvider.authority(app),
                DocumentFileUtils.encodeDocumentId(SessionManager.getState().rootId, "/"));
        // The query goes through ShadowQueryBundle. It must list at least one root with more than
        // zero available bytes.
        try (Cursor roots = app.getContentResolver().query(DocumentsContract.buildRootsUri(StorageProvider.authority(app)), null, null, null, null)) {
            assertTrue(roots.moveToFirst());
            assertTrue(roots.getLong(roots.getColumnIndexOrThrow(DocumentsContract.Root.COLUMN_AVAILABLE_BYTES)) > 0);
        }

        // createDocument and openOutputStream go through StorageProvider as another app would call
        // it. The write uses a proxied file descriptor.
        Uri note = DocumentsContract.createDocument(app.getContentResolver(), root, "text/plain", "note.txt");
        try (OutputStream out = app.getContentResolver().openOutputStream(note)) {
            out.write("written by another app".getBytes(StandardCharsets.UTF_8));
        }
        // Waits until the proxied descriptor is released, so the write is finished before the
        // session is closed.
        ShadowProxyFileDescriptor.awaitReleased();
        TestEnvironment.closeSession();

        // The container is unlocked again with the same password, and the file is read straight
        // from the new session rather than through the provider.
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, entry, "pw".getBytes(StandardCharsets.UTF_8), null, true, false, false, null)));
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        assertEquals("written by another app", read(session, "/note.txt"));
    }

    /** A file of the open container as other apps read it, through the documents provider. */
    private String readDocument(String rootId, String path) throws IOException {
        // The document id pairs the root id and the path as DocumentFileUtils encodes them.
        Uri uri = DocumentsContract.buildDocumentUri(StorageProvider.authority(app), DocumentFileUtils.encodeDocumentId(rootId, path));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            in.transferTo(out);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private Uri source(String name, String text) throws IOException {
        Files.write(new File(sources, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        app.grantUriPermission(app.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri;
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        return TestEnvironment.createContainer(app, label, password);
    }

    /** The copy runs on the session executor, its summary on the main thread. */
    private static void waitUntilIdle(ExportHost host) throws Exception {
        // Polls for up to 60 seconds, idling the main looper every 5 ms, because the summary that
        // clears progress is posted to the main thread.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (host.getProgress() != null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle runs whatever the last summary posted, before progress must be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("copy still running", host.getProgress());
    }

    private ArrayList<String> list(int session) {
        return TestEnvironment.listRoot(session);
    }

    private String read(int session, String path) {
        return TestEnvironment.readText(session, path);
    }
}
