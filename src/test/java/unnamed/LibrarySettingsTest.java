package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rename, delete and per-container settings end up in no_backup/library.json. */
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
        // SessionManager lives as long as the process; Robolectric gives each test a new application.
        TestEnvironment.useApplication(context);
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

    /** The rename dialog's OK (SwitchTask 18 runs this on the session executor). */
    private Object rename(String id, String label) {
        Toaster.set(new RenameAction(find(id), false));
        new TaskRunnable(context, find(id), label, (byte) 6).run();
        return Toaster.current();
    }

    @Test
    public void renameIsTrimmedAndUniqueAfterFoldingAccentsCaseAndCompatibilityForms() throws Exception {
        assertNull(rename(hex('a'), "  Résumé\t"));
        assertEquals("Résumé", stored(hex('a')).getString("label"));
        assertNull(rename(hex('b'), "Straße ﬁles"));
        // A container may take another spelling of its own label.
        assertNull(rename(hex('a'), "RÉSUMÉ"));

        // Equal once accents, case (ß -> SS) and compatibility forms (ﬁ, full width) are folded: refused, dialog stays.
        for (String taken : new String[] {"RESUME", "résumé", "Ｒｅｓｕｍｅ", "strasse FILES"}) {
            String owner = taken.startsWith("s") ? hex('a') : hex('b');
            assertEquals(taken, new RenameAction(find(owner), true), rename(owner, taken));
        }
        // Not a usable name at all: also refused.
        for (String invalid : new String[] {"   ", ".hidden", "a/b", "tab\u0007"}) {
            assertEquals(invalid, new RenameAction(find(hex('a')), true), rename(hex('a'), invalid));
        }
        assertEquals("RÉSUMÉ", stored(hex('a')).getString("label"));
        assertEquals("Straße ﬁles", stored(hex('b')).getString("label"));
    }

    @Test
    public void settingsAreStoredAndReadBack() throws Exception {
        String token = find(hex('a')).grantToken;
        // Forgetting grants rotates the root id; keeping them stores preserveGrants and keeps the id.
        SessionManager.INSTANCE.refreshLibrary(find(hex('a')), false);
        String rotated = find(hex('a')).grantToken;
        assertNotEquals(token, rotated);
        SessionManager.INSTANCE.refreshLibrary(find(hex('a')), true);
        new ApplyTask(context, find(hex('a')), 15).run();
        LibraryManager.instance.setLabel(context, find(hex('a')), "sealed");
        LibraryManager.instance.setAutoMount(find(hex('b')), context, true);

        JSONObject a = stored(hex('a'));
        assertTrue(a.getBoolean("preserveGrants"));
        assertEquals(rotated, a.getString("grantToken"));
        assertEquals(15, a.getInt("idleMinutes"));
        assertEquals("sealed", a.getString("sealedPassword"));
        assertEquals("Photos", a.getString("label"));
        JSONObject b = stored(hex('b'));
        assertTrue(b.getBoolean("networkRecovery"));
        assertFalse(b.has("preserveGrants") || b.has("idleMinutes") || b.has("sealedPassword"));

        // A reload keeps the root id of an entry that preserves grants, and only of that one.
        String tokenB = find(hex('b')).grantToken;
        LibraryManager.load(context);
        assertEquals(rotated, find(hex('a')).grantToken);
        assertNotEquals(tokenB, find(hex('b')).grantToken);
        assertEquals(15, find(hex('a')).idleMinutes);
        assertEquals("sealed", find(hex('a')).sealedPassword);
        assertTrue(find(hex('b')).networkRecovery);
    }

    @Test
    public void deleteRemovesFileAndEntry() throws Exception {
        ArchiveInfo letters = find(hex('b'));
        File file = LibraryManager.instance.getContainerFile(context, letters);
        new DispatchTask(context, letters, (byte) 20).invoke();
        assertFalse(file.exists());
        assertEquals(1, LibraryManager.getContainers().size());
        assertNull(stored(hex('b')));
        assertEquals("Photos", stored(hex('a')).getString("label"));
    }
}
