/*
 * Exercises a card's key and repair jobs end to end, from MainActivity under Robolectric with a
 * running worker. Each test builds containers with TestEnvironment and drives dialogs by visible
 * text and numbered fields. Results are then verified by unlocking entries directly through
 * VolumeOps on the session executor, not through the screen. The damage test edits container bytes
 * on disk before the activity starts and inspects them again after repair.
 */
package com.valsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ArchiveInfo;
import unnamed.KeyDialogs;
import unnamed.LibraryManager;
import unnamed.MessageDispatcher;
import unnamed.ShadowSocketPairDescriptor;
import unnamed.TestEnvironment;
import unnamed.TestFileProvider;
import unnamed.Toaster;
import unnamed.VolumeOps;

/** A card's key jobs (change password, upgrade) and its check and repair, each from the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class KeysAndCheckTest {
    private Application app;
    private MainActivity activity;

    /** Another app's documents: files by name. */
    public static final class Documents extends TestFileProvider {
        public Documents() {
            super("application/octet-stream", true);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        TestEnvironment.resetSession();
        // Clears any picker owner a previous test left, so the file picker flow starts fresh.
        MessageDispatcher.pickerOwner.setValue(null);
    }

    @After
    public void tearDown() throws Exception {
        TestEnvironment.closeSession();
        TestEnvironment.resetSession();
        Toaster.set(null);
        // checkEntry is reset because the check tests read it.
        KeyDialogs.checkEntry.setValue(null);
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatUnlocks() throws Exception {
        ArchiveInfo keys = TestEnvironment.createContainer(app, "Keys", "old secret");
        start();
        // With a single card, the one Show button belongs to it.
        click(app.getString(R.string.show));
        click(app.getString(R.string.change_password));
        // Field 1 takes the current password; fields 2 and 3 take the new one twice.
        TestEnvironment.type(activity, 1, "old secret");
        TestEnvironment.type(activity, 2, "new secret");
        TestEnvironment.type(activity, 3, "new secret");
        click(app.getString(android.R.string.ok));

        ArchiveInfo changed = entry("Keys");
        assertFalse(unlock(changed, "old secret"));
        assertTrue(unlock(changed, "new secret"));
        // The change keeps a backup entry under backup_label that points at the original file and
        // still opens with the old password.
        ArchiveInfo backup = entry(app.getString(R.string.backup_label, "Keys"));
        assertEquals(keys.file, backup.file);
        assertTrue(unlock(backup, "old secret"));
        // No leftover files starting with a dot or ending in .part may remain in the container
        // folder; an empty array prints as [].
        assertEquals("[]", Arrays.toString(LibraryManager.getContainerDir(app, false).list((d, n) -> n.startsWith(".") || n.endsWith(".part"))));
    }

    @Test
    public void upgradeMakesANewEntryThatOpens() throws Exception {
        TestEnvironment.createContainer(app, "Old", "pw");
        start();
        click(app.getString(R.string.show));
        click(app.getString(R.string.upgrade));
        TestEnvironment.type(activity, 1, "pw");
        click(app.getString(android.R.string.ok));

        // The upgraded copy is a separate entry whose label is built by upgraded_copy_label from
        // the original label.
        assertTrue(unlock(entry(app.getString(R.string.upgraded_copy_label, "Old")), "pw"));
    }

    @Test
    public void anOutsideContainerFileIsUpgradedIntoANewEntry() throws Exception {
        ArchiveInfo original = TestEnvironment.createContainer(app, "Original", "pw");
        File folder = Files.createTempDirectory("outside").toFile();
        Files.copy(LibraryManager.instance.getContainerFile(app, original).toPath(), new File(folder, "Moved.vdf").toPath());
        // Serves the temporary folder through the Documents provider under authority
        // keystest.documents, so the picked URI names Moved.vdf in it.
        TestFileProvider.serve(Documents.class, "keystest.documents", folder);
        start();
        // Opens the menu through the button whose text is that single character.
        click("\u2630");
        click(app.getString(R.string.upgrade_file));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        // The test answers the open-document request itself, with the served file's URI.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://keystest.documents/Moved.vdf")));
        TestEnvironment.settle();
        TestEnvironment.type(activity, 1, "pw");
        click(app.getString(android.R.string.ok));

        // The new entry's label comes from the picked file's name, not from the original entry.
        assertTrue(unlock(entry(app.getString(R.string.upgraded_copy_label, "Moved")), "pw"));
    }

    @Test
    public void checkOfASoundContainerReportsItClean() throws Exception {
        TestEnvironment.createContainer(app, "Sound", "pw");
        start();
        check("pw");
        assertEquals(app.getString(R.string.check_clean), MessageDispatcher.currentMessage());
        // checkEntry is expected to be empty after a clean check.
        assertEquals(null, KeyDialogs.checkEntry.getValue());
    }

    @Test
    public void checkReportsDamageAndRepairMendsTheHeaderButNotTheData() throws Exception {
        ArchiveInfo hurt = TestEnvironment.createContainer(app, "Hurt", "pw");
        try (RandomAccessFile file = new RandomAccessFile(LibraryManager.instance.getContainerFile(app, hurt), "rw")) {
            // Offset 40 lies in the first 10240 bytes; 20510 lies past the 20480-byte header area
            // read later, where the report is expected to show the data area failing.
            for (long at : new long[] {40, 20480 + 30}) {
                file.seek(at);
                int b = file.read();
                file.seek(at);
                // XOR with 0x5a always changes a byte, whatever it held, so both chosen bytes are
                // altered.
                file.write(0x5a ^ b);
            }
        }
        start();
        check("pw");
        List<String> texts = TestEnvironment.texts(activity);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.repair_found)));
        // The report line starting with Header: is expected to list both findings; get() fails the
        // test if no such line is shown.
        String report = texts.stream().filter(t -> t.startsWith("Header:")).findFirst().get();
        assertTrue(report, report.contains("Header: damaged") && report.contains("Data area: fails") && report.contains("Problems found: 2"));

        click(app.getString(R.string.repair));
        texts = TestEnvironment.texts(activity);
        // repair_remaining is expected on screen, because the data-area change is left in place.
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.repair_remaining)));
        try (RandomAccessFile file = new RandomAccessFile(LibraryManager.instance.getContainerFile(app, hurt), "r")) {
            byte[] header = new byte[20480];
            file.readFully(header);
            // The first 10240 bytes must equal the next 10240, so byte 40 again matches byte
            // 10280.
            assertArrayEquals(Arrays.copyOfRange(header, 10240, 20480), Arrays.copyOf(header, 10240));
        }
    }

    /** The card's check button, the password, then the dialog's check. */
    private void check(String password) {
        click(app.getString(R.string.check));
        TestEnvironment.type(activity, 1, password);
        // The same text is clicked twice: first on the card, then in the password dialog.
        click(app.getString(R.string.check));
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Unlike click, this idles only the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click, then what it handed the session executor, then the main thread. */
    private void click(String text) {
        TestEnvironment.click(activity, text);
        TestEnvironment.settle();
    }

    private static ArchiveInfo entry(String label) {
        return LibraryManager.getContainers().stream().map(e -> (ArchiveInfo) e).filter(e -> e.label.equals(label)).findFirst().get();
    }

    private boolean unlock(ArchiveInfo entry, String password) throws Exception {
        byte[] key = password.getBytes(StandardCharsets.UTF_8);
        // Returns whether VolumeOps.unlock opened the entry with these password bytes, run through
        // TestEnvironment.onExecutor.
        boolean open = TestEnvironment.onExecutor(() -> VolumeOps.unlock(app, entry, key, null, false, false, false, null));
        // The session is closed every time, so the next unlock starts from a locked state.
        TestEnvironment.closeSession();
        return open;
    }
}
