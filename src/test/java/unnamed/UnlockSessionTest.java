/*
 * Drives a container through create, unlock, write, lock and read-only unlock against the worker
 * TestEnvironment starts, checking the state SessionManager reports after each step. Every
 * operation that touches a session goes through TestEnvironment.onExecutor or
 * SessionManager.runWithSession. The write helper chains three session actions that share one
 * chunk and one handle reference.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Application;
import android.net.Uri;

import com.valsara.android.dev.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The unlock path of the app: create, unlock, write, lock, unlock again, through the real worker. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class UnlockSessionTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
    }

    @Test
    public void filesWrittenInAnOpenVolumeAreThereAfterLockAndUnlock() throws Exception {
        ArchiveInfo entry = create("Notes", "correct horse");
        assertTrue(unlock(entry, "correct horse", true));
        assertEquals("exfat", SessionManager.getState().volume.fileSystem);
        // The first session id comes from the entry's volume handle; the second unlock looks its
        // id up by root id instead.
        int session = SessionManager.INSTANCE.getVolumeHandle(entry.id).sessionId;
        write(session, "a.txt", "first file");
        write(session, "b.txt", "second file, a little longer");
        // Closing goes through the executor like unlock, so the assertions below see the state
        // after the close.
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
        // The expected order is the order listRoot returns, and a missing or extra file changes
        // this string.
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
        // Compared against the string resource itself, so changing that text needs no change here.
        assertEquals(app.getString(R.string.error_password), state.error);
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        return TestEnvironment.createContainer(app, label, password);
    }

    /** The unlock dialog's call. */
    private boolean unlock(ArchiveInfo entry, String password, boolean allowWrites) throws Exception {
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        // onExecutor hands back the lambda's result, so false means the unlock failed, as with a
        // wrong password.
        return onExecutor(() -> VolumeOps.unlock(app, entry, bytes, null, allowWrites, false, false, null));
    }

    /**
     * Adds a file as "add files" writes one (CopyEngine.copyOne's steps): a hidden ".part" file is
     * created and opened, written, then synced, closed and renamed to its name.
     */
    private void write(int session, String name, String text) {
        // The byte count, not the character count, is what the write must report: "first file" is
        // 10 bytes and the second text is 28.
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        DestinationPicker destination = SessionManager.INSTANCE.getVolumeHandle(SessionManager.getState().containerId);
        // The supplier always answers true; the same chunk serves all three steps and is released
        // at the end.
        ChunkInfo chunk = new ChunkInfo(app, Uri.EMPTY, () -> Boolean.TRUE);
        // The part file sits at the volume root with the final name inside, for example
        // "/ValsaRa-incomplete-a.txt.part".
        String part = "/ValsaRa-incomplete-" + name + ".part";
        // Nothing here sets handle, so CreateFileAction must fill it before the write and resolve
        // steps read it.
        Ref.ObjectRef handle = new Ref.ObjectRef();
        SessionManager.INSTANCE.runWithSession(session, true, null,
                new CreateFileAction(chunk, new Ref.BooleanRef(), part, new Ref.BooleanRef(), null, 0, handle));
        // Offset 0 and the full length, so the whole text goes in one call and the result must
        // equal the byte count.
        assertEquals(data.length, SessionManager.INSTANCE.runWithSession(session, true, null,
                new BufferWriteFunction(chunk, handle, 0L, data, data.length)));
        Ref.ObjectRef dir = new Ref.ObjectRef();
        dir.element = "/";
        Ref.ObjectRef placed = new Ref.ObjectRef();
        SessionManager.INSTANCE.runWithSession(session, true, null, new ResolveAction(chunk, handle, name, dir, destination,
                new LinkedHashMap(), new Ref.ObjectRef(), placed, new Ref.BooleanRef(), new Ref.ObjectRef(), part));
        // placed receives the file's final name, and the test requires it to be the requested
        // name.
        assertEquals(name, placed.element);
        chunk.release();
    }

    private ArrayList<String> list(int session) {
        return TestEnvironment.listRoot(session);
    }

    private String read(int session, String path) {
        return TestEnvironment.readText(session, path);
    }
}
