/*
 * Drives MainActivity under Robolectric against a started worker, finding views by their visible
 * text and clicking them as a user would. Each test creates containers through TestEnvironment or
 * the new-container form, builds the activity with start(), and then checks LibraryManager
 * entries, files on disk, on-screen messages or the session state. Every click or type is followed
 * by TestEnvironment.settle, so queued work finishes before the next assertion. setUp and tearDown
 * both reset the session so state does not carry between tests.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valsara.android.dev.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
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
import unnamed.FilesAppProvider;
import unnamed.LibraryManager;
import unnamed.SessionManager;
import unnamed.SessionPhase;
import unnamed.ShadowSocketPairDescriptor;
import unnamed.TestEnvironment;
import unnamed.TestKeyStore;

/** A new container from the form, a library card's own actions, each from its Show button (rename, delete, settings, export) and the saved password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class ContainerCardTest {
    private static final String PASSWORD = "correct horse";
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // resetSession runs in both setUp and tearDown, so a session left by an earlier test
        // cannot affect the next one.
        TestEnvironment.resetSession();
    }

    @After
    public void tearDown() throws Exception {
        // Closes any session a test opened before resetting; Toaster.set(null) then drops whatever
        // toaster the run installed.
        TestEnvironment.closeSession();
        TestEnvironment.resetSession();
        unnamed.Toaster.set(null);
    }

    @Test
    public void theNewContainerFormMakesACardThatUnlocks() throws Exception {
        start();
        submitTheNewContainerForm("Docs");

        // The card appears only if the form created the entry, so unlocking it also proves the
        // create succeeded.
        unlockFromTheCard("Docs", false);
    }

    /** The formatter exits nonzero, as on a full disk: the form's job reports the create failure and adds no entry. */
    @Test
    public void aFormatterThatFailsMakesNoCard() throws Exception {
        File tools = Files.createTempDirectory("tools").toFile();
        // The tools folder holds a link to the real worker, found through the native.dir system
        // property, next to a formatter linked to /bin/false, which exits with a nonzero status.
        Files.createSymbolicLink(new File(tools, "libhdworker.so").toPath(), new File(System.getProperty("native.dir"), "libhdworker.so").toPath());
        Files.createSymbolicLink(new File(tools, "libmkfs_exfat.so").toPath(), new File("/bin/false").toPath());
        // Set before start(), so the worker lookup through nativeLibraryDir resolves into the
        // tools folder.
        app.getApplicationInfo().nativeLibraryDir = tools.getPath();
        start();
        submitTheNewContainerForm("Docs");

        assertEquals(app.getString(R.string.create_failed), SessionManager.getState().error);
        assertTrue(LibraryManager.getContainers().isEmpty());
    }

    @Test
    public void renameRefusesATakenNameAndThenRenames() throws Exception {
        ArchiveInfo alpha = TestEnvironment.createContainer(app, "Alpha", PASSWORD);
        TestEnvironment.createContainer(app, "Beta", PASSWORD);
        start();

        menu("Alpha", R.string.rename);
        // Leading and trailing spaces and a different case are still refused against the existing
        // Beta, so the test expects names to be compared after trimming and without regard to
        // case.
        type(" beta ");
        click(app.getString(android.R.string.ok));
        assertTrue(TestEnvironment.texts(activity).contains(app.getString(R.string.label_refused)));

        // The refused dialog stays open, so the second name goes into the same first field.
        type("Gamma");
        click(app.getString(android.R.string.ok));
        assertEquals("Gamma", entry(alpha.id).label);
        assertTrue(TestEnvironment.texts(activity).contains("Gamma"));
        // The refusal text goes away once a free name is accepted.
        assertFalse(TestEnvironment.texts(activity).contains(app.getString(R.string.label_refused)));
    }

    @Test
    public void deleteAfterConfirmationRemovesTheFileAndTheEntry() throws Exception {
        ArchiveInfo doomed = TestEnvironment.createContainer(app, "Doomed", PASSWORD);
        File file = LibraryManager.instance.getContainerFile(app, doomed);
        start();

        menu("Doomed", R.string.delete);
        assertTrue(TestEnvironment.texts(activity).contains(app.getString(R.string.delete_confirm, "Doomed")));
        click(app.getString(android.R.string.ok));

        // Deleting removes the file on disk as well as the library entry and its card.
        assertFalse(file.exists());
        assertNull(entry(doomed.id));
        assertFalse(TestEnvironment.texts(activity).contains("Doomed"));
    }

    @Test
    public void idleMinutesChosenInTheSettingsAreStoredAndSetTheIdleAlarm() throws Exception {
        ArchiveInfo notes = TestEnvironment.createContainer(app, "Notes", PASSWORD);
        start();

        menu("Notes", R.string.container_settings);
        // The option's visible text carries a white circle and a space in front of the
        // idle_minutes label, so the match must include that prefix.
        click("\u25cb " + app.getString(R.string.idle_minutes, 15));
        click(app.getString(android.R.string.ok));
        assertEquals(15, entry(notes.id).idleMinutes);

        unlockFromTheCard("Notes", false);
        // Time left until the next alarm, measured on the elapsed-realtime clock that the alarm
        // uses.
        long left = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
        // For 15 minutes the window is 840000 < left <= 900000 ms; the lower bound allows up to a
        // minute to pass while unlocking.
        assertTrue(String.valueOf(left), left > 14 * 60_000 && left <= 15 * 60_000);
    }

    @Test
    public void exportWritesACopyThatUnlocksWithThePassword() throws Exception {
        File folder = Files.createTempDirectory("exported").toFile();
        FilesAppProvider.install(app, folder);
        ArchiveInfo letters = TestEnvironment.createContainer(app, "Letters", PASSWORD);
        start();

        menu("Letters", R.string.export_container);
        // Export starts a create-document request, and the test plays the picker by answering it.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        // The suggested title is the container's file name, not its label.
        assertEquals(letters.file, request.intent.getStringExtra(Intent.EXTRA_TITLE));
        // The test creates the target document itself in the folder FilesAppProvider serves, and
        // grants access to it before returning it as the picker result.
        Uri copy = DocumentsContract.createDocument(app.getContentResolver(), FilesAppProvider.document("."), request.intent.getType(), "copy.vdf");
        FilesAppProvider.grant(app, copy);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(copy));
        TestEnvironment.settle();
        // The app is expected to show export_verified; clearMessages keeps that text from matching
        // a later assertion.
        assertTrue(TestEnvironment.texts(activity).contains(app.getString(R.string.export_verified)));
        TestEnvironment.clearMessages();

        // The copy takes the original's place and opens with the password.
        File exported = new File(folder, "copy.vdf");
        Files.copy(exported.toPath(), LibraryManager.instance.getContainerFile(app, letters).toPath(), StandardCopyOption.REPLACE_EXISTING);
        unlockFromTheCard("Letters", false);
    }

    @Test
    public void aRememberedPasswordOpensTheContainerWithoutTheDialog() throws Exception {
        // The test key store is installed before the container exists, so that remembering the
        // password can seal it.
        TestKeyStore.install();
        ArchiveInfo photos = TestEnvironment.createContainer(app, "Photos", PASSWORD);
        start();
        unlockFromTheCard("Photos", true);
        // Remembering stores a sealed password on the entry.
        assertNotNull(entry(photos.id).sealedPassword);
        // Closing the session returns to the library, so the card can be clicked again.
        TestEnvironment.closeSession();
        TestEnvironment.settle();

        // Only the label is clicked and no password is typed; reaching Open with the same
        // container id shows the sealed password was used.
        click("Photos");
        TestEnvironment.settle();
        assertEquals(SessionPhase.Open, SessionManager.getState().phase);
        assertEquals(photos.id, SessionManager.getState().containerId);
    }

    /** The new-container form, its details shown: the label, 16 MiB and the password twice, then OK. */
    private void submitTheNewContainerForm(String label) {
        click(app.getString(R.string.new_container));
        click(app.getString(R.string.show));
        // Show is expected to vanish once the details are expanded.
        assertFalse(TestEnvironment.texts(activity).contains(app.getString(R.string.show)));
        // Fields are numbered in on-screen order: 1 is the label, 2 the size in MiB, 3 and 4 the
        // password and its repeat.
        TestEnvironment.type(activity, 1, label);
        TestEnvironment.type(activity, 2, "16");
        TestEnvironment.type(activity, 3, PASSWORD);
        TestEnvironment.type(activity, 4, PASSWORD);
        click(app.getString(android.R.string.ok));
    }

    /** The unlock dialog from the card: the password, optionally remembered, then OK; the session opens. */
    private void unlockFromTheCard(String label, boolean remember) throws Exception {
        click(label);
        type(PASSWORD);
        if (remember) {
            click(app.getString(R.string.remember_password));
        }
        click(app.getString(android.R.string.ok));
        // The session error serves as the assertion message, so a failed unlock reports why.
        assertEquals(String.valueOf(SessionManager.getState().error), SessionPhase.Open, SessionManager.getState().phase);
    }

    private void start() {
        // setup() takes the activity through create, start and resume; settle then finishes the
        // work that was queued.
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TestEnvironment.settle();
    }

    private static ArchiveInfo entry(String id) {
        // Linear search by id; returns null when no entry has it, which the delete test relies on.
        for (Object entry : LibraryManager.getContainers()) {
            if (((ArchiveInfo) entry).id.equals(id)) {
                return (ArchiveInfo) entry;
            }
        }
        return null;
    }

    /** Shows the actions of the card with this label and picks one. */
    private void menu(String label, int item) {
        // Climbs one parent at a time from the label's view until a Show button appears in that
        // ancestor's subtree, so the button belongs to the same card. If the label is not found,
        // card is null and the assertion below fails.
        View card = find(activity.getWindow().getDecorView(), label);
        View showButton = null;
        while (showButton == null && card != null) {
            card = (View) card.getParent();
            showButton = find(card, app.getString(R.string.show));
        }
        assertNotNull(showButton);
        // The matched text view may not be clickable itself, so the click goes to its nearest
        // clickable ancestor.
        clickable(showButton).performClick();
        TestEnvironment.settle();
        click(app.getString(item));
    }

    private void type(String text) {
        // Single-field dialogs put their input in field 1.
        TestEnvironment.type(activity, 1, text);
        TestEnvironment.settle();
    }

    private void click(String text) {
        TestEnvironment.click(activity, text);
        TestEnvironment.settle();
    }

    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        // Depth-first search in which only views currently shown can match, so hidden views are
        // skipped and the first match in child order wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
