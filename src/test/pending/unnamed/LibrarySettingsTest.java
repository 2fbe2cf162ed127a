package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.LibraryScanTest.entry;
import static unnamed.LibraryScanTest.hex;
import static unnamed.LibraryScanTest.write;
import static unnamed.LibraryScanTest.writeIndex;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11, J12, J13: rename, delete and per-container settings end up in no_backup/library.json. */
@RunWith(RobolectricTestRunner.class)
public class LibrarySettingsTest {
    private Context context;
    private File index;

    @Before
    public void loadTwoContainers() throws Exception {
        context = RuntimeEnvironment.getApplication();
        index = new File(context.getNoBackupFilesDir(), "library.json");
        File dir = new File(context.getNoBackupFilesDir(), "containers");
        writeIndex(context, entry(hex('a'), "Photos") + "," + entry(hex('b'), "Letters"));
        write(new File(dir, hex('a') + ".vdf"), "a");
        write(new File(dir, hex('b') + ".vdf"), "b");
        SessionManager.INSTANCE.initialize(context);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(context);
    }

    private ArchiveInfo find(String id) {
        return LibraryManager.getContainers().stream().filter(e -> e.id.equals(id)).findFirst().orElse(null);
    }

    private JSONObject stored(String id) throws Exception {
        JSONArray entries = new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8))
                .getJSONArray("entries");
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void renameIsTrimmedAndRefusesNormalizedDuplicates() throws Exception {
        assertTrue(LibraryManager.instance.tryRelabel(context, find(hex('a')), "  Résumé "));
        assertEquals("Résumé", stored(hex('a')).getString("label"));
        // "RESUME" equals "Résumé" once accents and case are folded.
        assertFalse(LibraryManager.instance.tryRelabel(context, find(hex('b')), "RESUME"));
        assertEquals("Letters", stored(hex('b')).getString("label"));
    }

    @Test
    public void settingsAreStoredAndReadBack() throws Exception {
        String token = find(hex('a')).grantToken;
        assertEquals(token, LibraryManager.instance.detachKey(find(hex('a')), context, false));
        assertFalse(token.equals(find(hex('a')).grantToken));
        assertNull(LibraryManager.instance.detachKey(find(hex('a')), context, true));
        LibraryManager.instance.setLabel(context, find(hex('a')), "sealed");
        LibraryManager.instance.setAutoMount(find(hex('b')), context, true);

        assertTrue(stored(hex('a')).getBoolean("preserveGrants"));
        assertEquals("sealed", stored(hex('a')).getString("sealedPassword"));
        assertTrue(stored(hex('b')).getBoolean("networkRecovery"));
        assertFalse(stored(hex('b')).has("preserveGrants"));

        LibraryManager.load(context);
        assertTrue(find(hex('a')).preserveGrants);
        assertEquals("sealed", find(hex('a')).sealedPassword);
        assertTrue(find(hex('b')).networkRecovery);
    }

    @Test
    public void deleteRemovesFileAndEntry() throws Exception {
        ArchiveInfo letters = find(hex('b'));
        File file = LibraryManager.instance.getContainerFile(context, letters);
        new DispatchTask(context, letters, (byte) 20).invoke();
        assertFalse(file.exists());
        List<ArchiveInfo> left = LibraryManager.getContainers();
        assertEquals(1, left.size());
        assertNull(stored(hex('b')));
        assertEquals("Photos", stored(hex('a')).getString("label"));
    }
}
