/*
 * Drives the main screen's menu under Robolectric with the real worker running. Each test clicks
 * menu entries by their shown text and answers the document picker the screen starts with a file
 * from a per-test temporary folder. It then waits on the session executor and checks the
 * dispatcher's message, the session error, the library entries or an unlock with the password. The
 * message queue, picker owner, session phase and Toaster are all process-wide, so setUp and
 * tearDown reset them around every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.click;
import static unnamed.TestEnvironment.onExecutor;
import static unnamed.TestEnvironment.texts;
import static unnamed.TestEnvironment.type;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The library's menu (LibraryMenu): import a container file, a VeraCrypt volume and the
 * other edition's containers, the data-safety text; and a launcher shortcut's prompt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class LibraryMenuTest {
    /**
     * Authority under which SourceProvider serves the sources folder; the picker answers are
     * content URIs built from it, so both must use the same string.
     */
    private static final String DOCUMENTS = "org.example.files";
    private File sources;
    private Application app;

    /** Another app's documents: files by name. */
    public static final class SourceProvider extends TestFileProvider {
        public SourceProvider() {
            super("application/octet-stream", true);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        TestEnvironment.clearMessages();
        // Clears the process-wide pickerOwner value so nothing an earlier test left in it reaches
        // this one.
        MessageDispatcher.pickerOwner.setValue(null);
        sources = Files.createTempDirectory("sources").toFile();
        TestFileProvider.serve(SourceProvider.class, DOCUMENTS, sources);
    }

    @After
    public void tearDown() throws Exception {
        // Closing runs on the session executor and is skipped when the phase is already Locked.
        if (SessionManager.getState().phase != SessionPhase.Locked) {
            TestEnvironment.closeSession();
        }
        // Toaster is process-wide; clearing it keeps a later test's check for a null
        // Toaster.current from seeing this test's value.
        Toaster.set(null);
        TestEnvironment.resetSession();
    }

    @Test
    public void aPickedContainerFileIsImportedAndOpensWithItsPassword() throws Exception {
        ArchiveInfo original = TestEnvironment.createContainer(app, "Original", "import pw");
        // The container's file is copied in under another name, so the imported entry is looked up
        // by the label "Moved" rather than "Original".
        Files.copy(LibraryManager.instance.getContainerFile(app, original).toPath(), new File(sources, "Moved.vdf").toPath());
        MainActivity activity = start();

        // The menu button, found by its shown label like every other click here.
        click(activity, "\u2630");
        click(activity, activity.getString(R.string.import_container));
        // Asserts the screen asked for ACTION_OPEN_DOCUMENT and hands it the copied file's URI.
        answer(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.parse("content://" + DOCUMENTS + "/Moved.vdf"));
        // Waits on an empty task on the session executor while the main looper keeps idling,
        // giving the import time to finish and post its message.
        onExecutor(() -> null);

        assertEquals(activity.getString(R.string.imported), MessageDispatcher.currentMessage());
        // Unlocking the imported entry with the original password shows the file's bytes came
        // through unchanged.
        assertTrue(unlock(entry("Moved"), "import pw"));
    }

    @Test
    public void aVeraCryptVolumeIsReadAgainstItsDigestBeforeTheWorkerAnswers() throws Exception {
        // 64 KiB of random bytes; the fixed seed 7 makes the volume, and so its digest, the same
        // on every run.
        byte[] volume = new byte[64 << 10];
        new Random(7).nextBytes(volume);
        Files.write(new File(sources, "volume.hc").toPath(), volume);
        // Lowercase two-digit hex per byte, so the SHA-256 text is 64 characters, the form typed
        // into the digest field.
        StringBuilder digest = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(volume)) {
            digest.append(String.format("%02x", b));
        }
        // Entry count before the imports, so the refused import can be shown to add nothing.
        int before = LibraryManager.getContainers().size();
        MainActivity activity = start();

        // First pass with a typed digest that is not the volume's: the session error must be the
        // mismatch text.
        veracryptImport(activity, "0".repeat(64));
        assertEquals(app.getString(R.string.veracrypt_digest_mismatch), SessionManager.getState().error);

        // With the right digest the worker gets the volume, reads it and refuses it.
        veracryptImport(activity, digest.toString());
        assertEquals(app.getString(R.string.veracrypt_source_unsupported), SessionManager.getState().error);
        assertTrue(texts(activity).contains(app.getString(R.string.veracrypt_source_unsupported)));
        // The refused volume leaves the library size as it was and, on the next line, no
        // dot-prefixed file in the container folder.
        assertEquals(before, LibraryManager.getContainers().size());
        assertEquals("[]", java.util.Arrays.toString(LibraryManager.getContainerDir(app, false).list((d, n) -> n.startsWith("."))));
    }

    @Test
    public void aContainerOfTheOtherEditionIsImported() throws Exception {
        ArchiveInfo original = TestEnvironment.createContainer(app, "Peer", "peer pw");
        Files.copy(LibraryManager.instance.getContainerFile(app, original).toPath(), new File(sources, "Moved.vdf").toPath());
        // Registers PeerProvider under the other edition's authority, serving the same folder, so
        // the copied container shows up as the peer's.
        PeerProvider.install(app, sources);
        MainActivity activity = start();

        click(activity, "\u2630");
        click(activity, activity.getString(R.string.import_peer));
        // The peer listing is fetched on the executor and shown on the main thread; both must run
        // before import_one can be clicked.
        onExecutor(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, activity.getString(R.string.import_one));
        onExecutor(() -> null);

        assertEquals(activity.getString(R.string.imported), MessageDispatcher.currentMessage());
        assertTrue(unlock(entry("Moved"), "peer pw"));
    }

    @Test
    public void theDataSafetyTextShipsWithTheApp() {
        MainActivity activity = start();

        click(activity, "\u2630");
        click(activity, activity.getString(R.string.data_safety));

        // Checks the bundled text is displayed by matching one sentence anywhere in the shown
        // texts.
        assertTrue(texts(activity).stream().anyMatch(t -> t.contains("Valsara has no internet access.")));
    }

    @Test
    public void aShortcutWhileAnotherScreenIsShownAsksBeforeTheUnlockDialog() throws Exception {
        ArchiveInfo archive = TestEnvironment.createContainer(app, "Shortcut", "pw");
        MainActivity activity = start();
        // Opens the new-container screen first, so the shortcut arrives while another screen is
        // shown.
        click(activity, activity.getString(R.string.new_container));

        // A shortcut intent carrying the archive id as "entry"; the idle lets the screen show its
        // prompt, which OK confirms.
        activity.onNewIntent(new Intent("com.valsara.android.action.UNLOCK").putExtra("entry", archive.id));
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, activity.getString(android.R.string.ok));

        // After confirming: no toast, the shortcut's archive is the active entry and the password
        // field of the unlock dialog is shown.
        assertEquals(null, Toaster.current());
        assertEquals(archive.id, ((Message) MessageDispatcher.getActiveEntry()).archive.id);
        assertTrue(texts(activity).contains(activity.getString(R.string.password)));
    }

    /** The VeraCrypt form from the menu: source picked, both passwords and the digest typed, OK. */
    private void veracryptImport(MainActivity activity, String sha256) throws Exception {
        click(activity, "\u2630");
        click(activity, activity.getString(R.string.import_veracrypt));
        click(activity, activity.getString(R.string.veracrypt_source));
        answer(activity, Intent.ACTION_OPEN_DOCUMENT, Uri.parse("content://" + DOCUMENTS + "/volume.hc"));
        // Fields are counted from 1 among the shown EditTexts in view order: volume password, new
        // password, then digest.
        type(activity, 1, "volume password");
        type(activity, 2, "new password");
        type(activity, 3, sha256);
        click(activity, activity.getString(android.R.string.ok));
        // Lets the import run on the executor, then lets the main thread show its result before
        // the caller checks the error.
        onExecutor(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume; the idle then runs whatever
        // those posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The picker the screen started answers with this document. */
    private static void answer(MainActivity activity, String action, Uri uri) {
        // Takes the oldest pending start-for-result request; the action check fails the test if
        // the screen started something else.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // Delivers RESULT_OK with the URI as data to the request the screen made, then idles so
        // its result handler runs.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArchiveInfo entry(String label) {
        // Exactly one entry must carry the label; on failure the assertion message shows the
        // dispatcher's current message to explain why.
        List<ArchiveInfo> found = LibraryManager.getContainers().stream().filter(e -> e.label.equals(label)).collect(Collectors.toList());
        assertEquals(String.valueOf(MessageDispatcher.currentMessage()), 1, found.size());
        return found.get(0);
    }

    private boolean unlock(ArchiveInfo entry, String password) throws Exception {
        // The password as UTF-8 bytes; the unlock runs on the session executor, and its boolean
        // result is what the tests assert.
        byte[] key = password.getBytes(StandardCharsets.UTF_8);
        return onExecutor(() -> VolumeOps.unlock(app, entry, key, null, false, false, false, null));
    }
}
