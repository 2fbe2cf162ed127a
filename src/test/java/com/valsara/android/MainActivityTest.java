package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LibraryManager;
import unnamed.MessageDispatcher;
import unnamed.SessionManager;
import unnamed.SessionPhase;
import unnamed.StorageRoot;
import unnamed.TestEnvironment;

/** MainActivity on the UI runtime stand-in: the library list, the add-files start, session redraws. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        // The dispatcher is process-wide: a message or an open picker left by an earlier test
        // would cover the screen or keep the picker busy.
        TestEnvironment.clearMessages();
        MessageDispatcher.pickerOwner.setValue(null);
    }

    @Test
    public void startsWithTwoContainersAndShowsTheirLabels() throws IOException {
        writeLibrary(app, entry('a', "Photos"), entry('b', "Letters"));
        // The session loads the library once per process; this test's files are read again.
        LibraryManager.load(app);

        MainActivity activity = start(new Intent(app, MainActivity.class));

        List<String> texts = TestEnvironment.texts(activity);
        assertTrue(texts.toString(), texts.contains("Photos"));
        assertTrue(texts.toString(), texts.contains("Letters"));
    }

    @Test
    public void addFilesButtonOpensTheDocumentPicker() {
        MainActivity activity = start(new Intent(app, MainActivity.class));

        TestEnvironment.click(activity, activity.getString(R.string.add_files_originals));

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
    }

    @Test
    public void sendWithoutReadableUriShowsTheInvalidFilesMessage() {
        Intent send = new Intent(app, MainActivity.class).setAction(Intent.ACTION_SEND).setType("text/plain");

        MainActivity activity = start(send);

        assertTrue(TestEnvironment.texts(activity).contains(activity.getString(R.string.add_files_invalid)));
    }

    @Test
    public void sessionPhaseChangeRedrawsTheScreen() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        String add = activity.getString(R.string.add_files_originals);
        assertTrue(TestEnvironment.texts(activity).contains(add));

        try {
            SessionManager.INSTANCE.setState(new StorageRoot(SessionPhase.Unlocking, null, null, null, null, false, null, false, null, false, false));
            shadowOf(Looper.getMainLooper()).idle();

            List<String> texts = TestEnvironment.texts(activity);
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.unlocking)));
            assertFalse(texts.toString(), texts.contains(add));
        } finally {
            SessionManager.INSTANCE.setState(new StorageRoot(SessionPhase.Locked, null, null, null, null, false, null, false, null, false, false));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestEnvironment.texts(activity).contains(add));
    }

    private static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String hex(char c) {
        return String.valueOf(c).repeat(32);
    }

    private static String entry(char id, String label) {
        return "{\"id\":\"" + hex(id) + "\",\"label\":\"" + label + "\",\"file\":\"" + hex(id) + ".vdf\",\"readOnly\":false,\"lastUsed\":5,\"grantToken\":\"" + hex('c') + "\"}";
    }

    private static void writeLibrary(Context context, String... entries) throws IOException {
        File dir = new File(context.getNoBackupFilesDir(), "containers");
        dir.mkdirs();
        for (String entry : entries) {
            String id = entry.substring(7, 39);
            Files.write(new File(dir, id + ".vdf").toPath(), new byte[] {0});
        }
        Files.write(new File(context.getNoBackupFilesDir(), "library.json").toPath(),
                ("{\"entries\":[" + String.join(",", entries) + "]}").getBytes(StandardCharsets.UTF_8));
    }
}
