package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Application;
import android.os.Looper;

import com.valsara.android.dev.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Error paths of changing a container's keys (LibraryConversionTask, real worker) and of the VeraCrypt form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class ConversionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
    }

    @After
    public void tearDown() {
        TestEnvironment.resetSession();
    }

    @Test
    public void aWrongOldPasswordChangesNothingAndRemovesTheStaging() throws Exception {
        ArchiveInfo entry = create("Kept", "right");
        int before = LibraryManager.getContainers().size();
        assertFalse(change(entry, "wrong", "new", false));
        assertEquals(SessionPhase.Locked, SessionManager.getState().phase);
        assertEquals(before, LibraryManager.getContainers().size());
        assertEquals(entry.file, find(entry.id).file);
        File dir = LibraryManager.getContainerDir(app, false);
        assertEquals("[]", java.util.Arrays.toString(dir.list((d, n) -> n.startsWith(".") || n.endsWith(".part"))));
    }

    /** A password over 128 UTF-8 bytes is refused before any work starts. */
    @Test
    public void veracryptPasswordOverLimitIsRefused() throws Exception {
        clearMessages();
        boolean[] started = new boolean[1];
        importVeracrypt("00".repeat(32), "é".repeat(65), "", started);

        assertFalse(started[0]);
        assertEquals(app.getString(R.string.veracrypt_password_invalid), MessageDispatcher.currentMessage());
        clearMessages();
    }

    /** The import button's job (BackgroundTask2 kind 4) as the VeraCrypt form runs it. */
    private void importVeracrypt(String sha256, String password, String keyfilePassword, boolean[] started) {
        com.valsara.android.MainActivity activity = Robolectric.buildActivity(com.valsara.android.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        kotlin.jvm.functions.Function0 onStart = () -> {
            started[0] = true;
            return kotlin.Unit.INSTANCE;
        };
        File source = new File(app.getCacheDir(), "volume.hc");
        new BackgroundTask2(activity, sha256, onStart, new ShortcutUri(android.net.Uri.fromFile(source)),
                field(password), field(keyfilePassword), (byte) 4).invoke();
    }

    private static MutableState field(String text) {
        return new MutableState() {
            private Object value = text;

            @Override
            public Object getValue() {
                return value;
            }

            @Override
            public void setValue(Object value) {
                this.value = value;
            }
        };
    }

    private static void clearMessages() {
        TestEnvironment.clearMessages();
    }

    /** The conversion job as the app runs it: under the session lock, the worker's progress shown as the job's. */
    private boolean change(ArchiveInfo entry, String oldPassword, String newPassword, boolean upgrade) throws Exception {
        String title = app.getString(R.string.upgrade_backup);
        LibraryConversionTask task = new LibraryConversionTask(app, entry, bytes(oldPassword), "", bytes(newPassword),
                null, null, upgrade, title, null);
        return onExecutor(() -> SessionManager.runLocked(R.string.change_failed, title, new AtomicBoolean(), null, null, task, 254));
    }

    /** The library entry with this id. */
    private static ArchiveInfo find(String id) {
        return LibraryManager.getContainers().stream().filter(e -> e.id.equals(id)).findFirst().get();
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        return TestEnvironment.createContainer(app, label, password);
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
