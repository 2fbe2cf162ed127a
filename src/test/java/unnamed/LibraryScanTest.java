/*
 * Checks LibraryManager.load and rescanIfReady against files written by hand into the no-backup
 * folder: a library.json built from JSON fragments and a containers folder holding indexed,
 * orphan, leftover and in-use files. Each test builds the files, runs a load or rescan, then
 * compares LibraryManager.getContainers, the files left on disk and the index as rewritten. The
 * static helpers build those files and are shared with LibrarySettingsTest through static imports.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The startup load keeps the index, re-adds orphan containers and clears leftovers; a rescan repairs. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScanTest {
    private Context context;
    private File dir;
    private File index;

    /**
     * 32 copies of one character, the length of an id; hex('a') yields a valid lowercase id,
     * hex('A') an uppercase one.
     */
    static String hex(char c) {
        return String.valueOf(c).repeat(32);
    }

    /**
     * Creates missing parent folders so files inside staging folders can be written, and returns
     * the file so tests can collect it.
     */
    static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Wraps comma-joined entry objects as {"entries":[...]} in library.json.
     */
    static void writeIndex(Context context, String entries) throws IOException {
        write(new File(context.getNoBackupFilesDir(), "library.json"), "{\"entries\":[" + entries + "]}");
    }

    /**
     * A complete entry: the file is always the id plus ".vdf", readOnly true, lastUsed 5 and a
     * grantToken of 32 'c'.
     */
    static String entry(String id, String label) {
        return "{\"id\":\"" + id + "\",\"label\":\"" + label + "\",\"file\":\"" + id + ".vdf\",\"readOnly\":true,"
                + "\"lastUsed\":5,\"grantToken\":\"" + hex('c') + "\"}";
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        dir = new File(context.getNoBackupFilesDir(), "containers");
        index = new File(context.getNoBackupFilesDir(), "library.json");
        // Library state is static and outlives one test: start each from an available library.
        LibraryManager.libraryReady.setValue(false);
    }

    @Test
    public void loadRecoversOrphansAndRemovesOnlyLeftovers() throws Exception {
        // Only this id is indexed; the 'b' and '5' containers below have files but no entry, so
        // load must re-add them as orphans.
        String known = hex('a');
        writeIndex(context, entry(known, "recovered"));
        write(new File(dir, known + ".vdf"), "known");
        write(new File(dir, hex('b') + ".vdf"), "orphan");
        write(new File(dir, hex('5') + ".vdf"), "orphan");
        // Partial and dot-prefixed temporary files; for nested staging files the parent folder is
        // kept, so the whole folder's removal is checked.
        File[] leftovers = {
                write(new File(dir, hex('d') + ".part"), "x"),
                write(new File(dir, "." + hex('d') + ".vdf.0123456789ab"), "x"),
                write(new File(dir, ".freevdf-rekey-" + hex('e') + ".vdf.0123456789ab.partial"), "x"),
                write(new File(dir, "." + hex('f') + "-copy-" + hex('1') + "/" + hex('f') + ".vdf.part"), "x").getParentFile(),
                write(new File(dir, "." + hex('2') + "-import/source"), "x").getParentFile(),
        };
        // A second file in the import staging folder, which goes with the folder.
        write(new File(dir, "." + hex('2') + "-import/import.vdf"), "x");
        File[] spared = {
                write(new File(dir, "notes.txt"), "x"),
                // A staging copy of this process (conversion, outside copy) is in use, not left over.
                write(new File(LibraryIndexFiles.copyFileFor(dir, hex('3')), hex('3') + ".vdf.part"), "x"),
                write(new File(dir, "." + hex('4') + "-recovery/unknown"), "x"),
        };
        // The recovery folder survives through its unknown file, but this capture inside it is
        // expected to be removed.
        File recoveryCapture = write(new File(dir, "." + hex('4') + "-recovery/capture.vdf"), "x");

        LibraryManager.load(context);

        List<ArchiveInfo> entries = LibraryManager.getContainers();
        // One indexed entry plus two orphans.
        assertEquals(3, entries.size());
        // Orphans keep their id and get the first free "Recovered" labels ("recovered" is taken once case is folded).
        assertEquals(Set.of("recovered", "Recovered (2)", "Recovered (3)"), entries.stream().map(e -> e.label).collect(Collectors.toSet()));
        assertTrue(entries.stream().allMatch(e -> e.file.equals(e.id + ".vdf") && !e.networkRecovery));
        for (File leftover : leftovers) {
            assertFalse(leftover.getName(), leftover.exists());
        }
        for (File kept : spared) {
            assertTrue(kept.getName(), kept.exists());
        }
        assertFalse(recoveryCapture.exists());
        // The index on disk is rewritten to the same set of entries that is now in memory.
        assertEquals(Set.copyOf(entries), Set.copyOf(LibraryIndexFiles.readIndex(index)));
    }

    @Test
    public void damagedIndexFailsLoadAndRescanRebuildsItKeepingACopy() throws Exception {
        // The fragment lacks the closing "]}", so the JSON cannot be parsed.
        String damaged = "{\"entries\":[" + entry(hex('a'), "Photos");
        write(index, damaged);
        write(new File(dir, hex('a') + ".vdf"), "a");

        assertThrows(LibraryCorruptException.class, () -> LibraryManager.load(context));
        // A failed load leaves the damaged file byte for byte as it was.
        assertEquals(damaged, new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
        // SessionManager.initialize marks the library unavailable after a corrupt load; a rescan repairs it.
        LibraryManager.libraryReady.setValue(true);
        LibraryManager.instance.rescanIfReady(context);

        // After the rescan the library reads as not ready, while the rebuilt index is what
        // getContainers returns.
        assertFalse(LibraryManager.isLibraryReady());
        // The damaged original is kept under library-damaged- plus 32 hex characters.
        File[] copies = index.getParentFile().listFiles((d, name) -> name.matches("library-damaged-[0-9a-f]{32}\\.json"));
        assertEquals(1, copies.length);
        assertArrayEquals(damaged.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(copies[0].toPath()));
        List<ArchiveInfo> rebuilt = LibraryIndexFiles.readIndex(index);
        assertEquals(1, rebuilt.size());
        assertEquals("Recovered", rebuilt.get(0).label);
        assertEquals(hex('a') + ".vdf", rebuilt.get(0).file);
        // Unlike orphans re-added by load, which have networkRecovery false, an entry rebuilt by
        // rescan has it set.
        assertTrue(rebuilt.get(0).networkRecovery);
        assertEquals(rebuilt, LibraryManager.getContainers());
    }

    @Test
    public void indexEntriesMustMatchPatternsAndBeUnique() throws Exception {
        // A minimal entry: no readOnly and no lastUsed field.
        String good = "{\"id\":\"" + hex('a') + "\",\"label\":\"A\",\"file\":\"" + hex('a') + ".vdf\",\"grantToken\":\"t\"}";
        write(new File(dir, hex('a') + ".vdf"), "a");
        writeIndex(context, good);
        LibraryManager.load(context);
        // readOnly defaults to true when the field is absent.
        assertTrue(LibraryManager.getContainers().get(0).readOnly);

        // Refused in turn: an uppercase id, a file path leaving the folder, two ids sharing one
        // file, and one id with two files.
        String[] refused = {
                good.replace("\"id\":\"" + hex('a'), "\"id\":\"" + hex('A')),
                good.replace(hex('a') + ".vdf", "../" + hex('a') + ".vdf"),
                good + "," + good.replace("\"id\":\"" + hex('a'), "\"id\":\"" + hex('b')),
                good + "," + good.replace("\"file\":\"" + hex('a'), "\"file\":\"" + hex('b')),
        };
        for (String entries : refused) {
            writeIndex(context, entries);
            assertThrows(entries, LibraryCorruptException.class, () -> LibraryManager.load(context));
        }
    }
}
