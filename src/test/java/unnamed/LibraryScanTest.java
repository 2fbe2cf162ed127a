package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21: the startup load keeps the index, re-adds orphan containers and clears leftovers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScanTest {
    static String hex(char c) {
        return String.valueOf(c).repeat(32);
    }

    static File write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static void writeIndex(Context context, String entries) throws IOException {
        write(new File(context.getNoBackupFilesDir(), "library.json"), "{\"entries\":[" + entries + "]}");
    }

    static String entry(String id, String label) {
        return "{\"id\":\"" + id + "\",\"label\":\"" + label + "\",\"file\":\"" + id + ".vdf\",\"readOnly\":true,"
                + "\"lastUsed\":5,\"grantToken\":\"" + hex('c') + "\"}";
    }

    @Test
    public void loadRecoversOrphanAndRemovesLeftovers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getNoBackupFilesDir(), "containers");
        String known = hex('a');
        String orphan = hex('b');
        writeIndex(context, entry(known, "Photos"));
        write(new File(dir, known + ".vdf"), "known");
        write(new File(dir, orphan + ".vdf"), "orphan");
        File part = write(new File(dir, hex('d') + ".part"), "x");
        File rekey = write(new File(dir, ".freevdf-rekey-" + hex('e') + ".vdf.0123456789ab.partial"), "x");
        File copyDir = new File(dir, "." + hex('f') + "-copy-" + hex('1'));
        write(new File(copyDir, hex('f') + ".vdf.part"), "x");
        File importDir = new File(dir, "." + hex('2') + "-import");
        write(new File(importDir, "source"), "x");
        write(new File(importDir, "import.vdf"), "x");

        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(context);

        List<ArchiveInfo> entries = LibraryManager.getContainers();
        assertEquals(2, entries.size());
        ArchiveInfo recovered = entries.stream().filter(e -> e.file.equals(orphan + ".vdf")).findFirst().get();
        assertEquals("Recovered", recovered.label);
        assertEquals(orphan, recovered.id);
        assertTrue(entries.stream().anyMatch(e -> e.id.equals(known) && e.label.equals("Photos")));
        assertFalse(part.exists());
        assertFalse(rekey.exists());
        assertFalse(copyDir.exists());
        assertFalse(importDir.exists());
        assertTrue(new File(dir, orphan + ".vdf").exists());
        // The recovered entry is in the index now, so a second load finds nothing new.
        assertEquals(2, LibraryIndexFiles.readIndex(new File(context.getNoBackupFilesDir(), "library.json")).size());
    }
}
