package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valsara.android.ParserService;
import com.valsara.android.dev.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The unlock path of the app: create, unlock, write, lock, unlock again, through the real worker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class UnlockSessionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        ParserService service = Robolectric.buildService(ParserService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ParserService.class),
                service.onBind(new Intent(app, ParserService.class)));
        // The session object outlives Robolectric's per-test application.
        Field context = SessionManager.class.getDeclaredField("app");
        context.setAccessible(true);
        context.set(null, app);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(app);
    }

    @Test
    public void filesWrittenInAnOpenVolumeAreThereAfterLockAndUnlock() throws Exception {
        ArchiveInfo entry = create("Notes", "correct horse");
        assertTrue(unlock(entry, "correct horse", true));
        assertEquals("exfat", SessionManager.getState().volume.fileSystem);
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        write(session, "a.txt", "first file");
        write(session, "b.txt", "second file, a little longer");
        onExecutor(() -> {
            SessionManager.INSTANCE.closeSession(null, null);
            return null;
        });
        assertEquals(SessionPhase.Locked, SessionManager.getState().phase);
        assertNull(SessionManager.getState().error);

        // Read-only this time; the document provider finds the session by its root id.
        assertTrue(unlock(entry, "correct horse", false));
        assertTrue(SessionManager.getState().volume.readOnly);
        int again = SessionManager.INSTANCE.requireSessionId(SessionManager.getState().rootId, false);
        assertEquals("[a.txt, b.txt]", list(again).toString());
        assertEquals("first file", read(again, "/a.txt"));
        assertEquals("second file, a little longer", read(again, "/b.txt"));
        onExecutor(() -> {
            SessionManager.INSTANCE.closeSession(null, null);
            return null;
        });
    }

    @Test
    public void wrongPasswordGivesThePasswordMessage() throws Exception {
        ArchiveInfo entry = create("Letters", "right");
        assertFalse(unlock(entry, "wrong", true));
        StorageRoot state = SessionManager.getState();
        assertEquals(SessionPhase.Locked, state.phase);
        assertTrue(state.wrongPassword);
        assertEquals(app.getString(R.string.error_password), state.error);
    }

    /** The new-container form's job (8 MiB exFAT, profile 9), then its library entry. */
    private ArchiveInfo create(String label, String password) throws Exception {
        VolumeParams params = new VolumeParams(label, false, 8L << 20, password.getBytes(StandardCharsets.UTF_8), 9, false, null);
        boolean created = onExecutor(() -> SessionManager.runLocked(R.string.create_failed, "create", null, null, null,
                new SwitchTask(app, params, null, (byte) 14), 254));
        assertTrue(String.valueOf(SessionManager.getState().error), created);
        return LibraryManager.getContainers().stream().filter(e -> e.label.equals(label)).findFirst().get();
    }

    /** The unlock dialog's call. */
    private boolean unlock(ArchiveInfo entry, String password, boolean allowWrites) throws Exception {
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        return onExecutor(() -> VolumeOps.unlock(app, entry, bytes, null, allowWrites, false, false, null));
    }

    /**
     * Adds a file as "add files" writes one (CopyEngine.copyOne's steps): a hidden ".part" file is
     * created and opened, written, then synced, closed and renamed to its name.
     */
    private void write(int session, String name, String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        DestinationPicker destination = SessionManager.INSTANCE.getVolumeHandle(SessionManager.getState().containerId);
        ChunkInfo chunk = new ChunkInfo(app, Uri.EMPTY, () -> Boolean.TRUE);
        String part = "/ValsaRa-incomplete-" + name + ".part";
        Ref.ObjectRef handle = new Ref.ObjectRef();
        SessionManager.INSTANCE.runWithSession(session, true, null,
                new CreateFileAction(chunk, new Ref.BooleanRef(), part, new Ref.BooleanRef(), null, 0, handle));
        assertEquals(data.length, SessionManager.INSTANCE.runWithSession(session, true, null,
                new BufferWriteFunction(chunk, handle, 0L, data, data.length)));
        Ref.ObjectRef dir = new Ref.ObjectRef();
        dir.element = "/";
        Ref.ObjectRef placed = new Ref.ObjectRef();
        SessionManager.INSTANCE.runWithSession(session, true, null, new ResolveAction(chunk, handle, name, dir, destination,
                new LinkedHashMap(), new Ref.ObjectRef(), placed, new Ref.BooleanRef(), new Ref.ObjectRef(), part));
        assertEquals(name, placed.element);
        chunk.release();
    }

    private ArrayList<String> list(int session) {
        ArrayList<String> names = new ArrayList<>();
        SessionManager.INSTANCE.runWithSession(session, false, null, client -> {
            try {
                for (Object entry : client.listEntries("/")) {
                    names.add(((DirectoryEntry) entry).name);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return null;
        });
        names.sort(null);
        return names;
    }

    private String read(int session, String path) {
        return (String) SessionManager.INSTANCE.runWithSession(session, false, null, client -> {
            int handle = client.open(path, false);
            byte[] data = client.readAt(handle, 4096, 0L);
            client.closeHandle(handle);
            return new String(data, StandardCharsets.UTF_8);
        });
    }

    /** Runs work on the session executor as the app does; the main looper keeps running meanwhile. */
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
