package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Encrypted copies of picked files and their hand-off to other apps, through the real worker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class EncryptedCopyTest {
    private static final String SOURCES = "unnamed.test.sources";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        TestFileProvider.serve(SourceProvider.class, SOURCES, new File(app.getFilesDir(), "sources"));
    }

    @Test
    public void pickedFilesBecomeAVerifiedCopyInTheReadyDirectory() throws Exception {
        List<Uri> files = Arrays.asList(source("notes.txt", "some notes"), source("photo.jpg", "not really a photo"));
        ExportHost host = new ExportHost();
        byte[] key = "copy password".getBytes(StandardCharsets.UTF_8);

        // The dialog's confirm (ImportExportTask mode 0) shows the progress and hands the job to the session executor.
        host.setProgress(new AddProgress(0, 0L, 0L, 0, 14));
        onExecutor(() -> {
            new ExportTask(app, host, new AtomicBoolean(), key, files, "Holiday").run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNull((String) host.resultText.getValue(), host.resultText.getValue());
        assertNull(host.getProgress());
        File copy = (File) host.selectedFile.getValue();
        assertNotNull(copy);
        assertEquals("Holiday.vdf", copy.getName());
        File ready = new File(new File(app.getCacheDir(), "encrypted-copy"), "ready");
        assertEquals(ready, copy.getParentFile().getParentFile());
        assertTrue(copy.isFile());
        assertEquals(0, new File(new File(app.getCacheDir(), "encrypted-copy"), "building").list().length);
        assertEquals(0, key[0]);
        assertEquals(SessionPhase.Locked, SessionManager.getState().phase);

        // The copy opens with its password and holds both files under their names.
        byte[] password = "copy password".getBytes(StandardCharsets.UTF_8);
        List<String> contents = new ArrayList<>();
        onExecutor(() -> SessionManager.INSTANCE.runLocked(R.string.encrypted_copy_failed, null, false, false, null, null, null,
                R.string.error_busy, () -> {
                    try {
                        FileUtils2.withMountedCopy(app, copy, password, false, client -> {
                            for (String name : new String[] {"notes.txt", "photo.jpg"}) {
                                WorkerClient worker = (WorkerClient) client;
                                int handle = worker.open("/" + name, false);
                                contents.add(name + "=" + new String(worker.readAt(handle, 4096, 0L), StandardCharsets.UTF_8));
                                worker.closeHandle(handle);
                            }
                            return null;
                        });
                    } catch (IOException | InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    return Unit.INSTANCE;
                }));
        assertEquals("[notes.txt=some notes, photo.jpg=not really a photo]", contents.toString());
    }

    @Test
    public void aSourceThatCannotBeReadLeavesNoCopyBehind() throws Exception {
        Uri gone = source("gone.txt", "deleted after the pick");
        assertTrue(new File(new File(app.getFilesDir(), "sources"), "gone.txt").delete());
        List<Uri> files = Arrays.asList(source("kept.txt", "fine"), gone);
        ExportHost host = new ExportHost();

        onExecutor(() -> {
            new ExportTask(app, host, new AtomicBoolean(), new byte[] {'p', 'w'}, files, "Broken").run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(host.selectedFile.getValue());
        assertEquals(app.getString(R.string.encrypted_copy_failed), host.resultText.getValue());
        File copies = new File(app.getCacheDir(), "encrypted-copy");
        assertEquals(0, new File(copies, "building").list().length);
        assertEquals(0, new File(copies, "ready").list().length);
        assertEquals(SessionPhase.Locked, SessionManager.getState().phase);
    }

    @Test
    public void readyCopyIsHandedToAChosenAppThroughTheCopyProvider() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File copy = readyCopy("Shared", "encrypted bytes");

        share(activity, copy);

        assertNull(activity.getAttachmentModel().message.getValue());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://com.valsara.android.encryptedcopy/ready/" + copy.getParentFile().getName() + "/Shared.vdf",
                uri.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("encrypted bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(new File(copy.getParentFile(), ".handed-off").isFile());
    }

    @Test
    public void aFourthCopyWithinADayIsNotHandedOff() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String name : new String[] {"One", "Two", "Three"}) {
            assertTrue(new File(readyCopy(name, name).getParentFile(), ".handed-off").createNewFile());
        }
        File copy = readyCopy("Four", "four");

        share(activity, copy);

        assertEquals(activity.getString(R.string.encrypted_copy_cache_full), activity.getAttachmentModel().message.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(new File(copy.getParentFile(), ".handed-off").exists());
    }

    @Test
    public void readyCopyIsSavedIntoAPickedFolderAndReadBack() throws Exception {
        File folder = Files.createTempDirectory("folder").toFile();
        FilesAppProvider.install(app, folder);
        File copy = readyCopy("Saved", "encrypted bytes");
        ExportHost host = new ExportHost();
        host.selectedFile.setValue(copy);
        Uri tree = FilesAppProvider.tree(".");
        FilesAppProvider.grant(app, tree);

        // The folder picker's result (ResultCallbackLambda mode 5).
        onExecutor(() -> {
            new ExportTask(app, host, new AtomicBoolean(), copy, tree, new ArrayList()).run();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.export_verified), host.message.getValue());
        assertNull(host.getProgress());
        File saved = new File(folder, "Saved.vdf");
        assertEquals("encrypted bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    /** The copy dialog as a finished build leaves it (the ready copy shown), and its share button. */
    private static void share(MainActivity activity, File copy) {
        activity.getAttachmentModel().selectedFile.setValue(copy);
        activity.getAttachmentModel().encryptedCopyRequested.setValue(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        TestEnvironment.click(activity, activity.getString(R.string.share));
    }

    /** A finished copy as the build leaves it: ready/<32 hex>/<name>.vdf. */
    private File readyCopy(String name, String text) throws IOException {
        File dir = new File(new File(new File(app.getCacheDir(), "encrypted-copy"), "ready"), FileUtils.randomName());
        assertTrue(dir.mkdirs());
        File file = new File(dir, name + ".vdf");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private Uri source(String name, String text) throws IOException {
        File dir = new File(app.getFilesDir(), "sources");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        return new Uri.Builder().scheme("content").authority(SOURCES).appendPath(name).build();
    }

    /** Another app's files: a name, a size and a readable regular file each. */
    public static final class SourceProvider extends TestFileProvider {
        public SourceProvider() {
            super("application/octet-stream", true);
        }
    }

    /** Runs work on the session executor as the app does; this class's copies get up to 120 s. */
    private static <T> T onExecutor(Callable<T> work) throws Exception {
        return TestEnvironment.onExecutor(work, 120);
    }
}
