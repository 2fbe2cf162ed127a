package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TestEnvironment.onExecutor;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A container opened from another app (VIEW of its content URI) is imported into the library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class AttachmentImportTest {
    private static final String AUTHORITY = "org.example.mail.attachments";
    private File sources;
    private Application app;

    /** The mail app's attachments: files by name. */
    public static final class MailProvider extends TestFileProvider {
        public MailProvider() {
            super("application/x-valsara-vdf", true);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = TestEnvironment.startWorker();
        TestEnvironment.clearMessages();
        sources = Files.createTempDirectory("attachments").toFile();
        TestFileProvider.serve(MailProvider.class, AUTHORITY, sources);
        // The provider belongs to another installed app (another uid, same user).
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = "org.example.mail";
        provider.name = MailProvider.class.getName();
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = "org.example.mail";
        provider.applicationInfo.uid = Process.myUid() + 1;
        PackageInfo mail = new PackageInfo();
        mail.packageName = "org.example.mail";
        mail.applicationInfo = provider.applicationInfo;
        mail.providers = new ProviderInfo[] {provider};
        shadowOf(app.getPackageManager()).installPackage(mail);
    }

    @After
    public void tearDown() {
        TestEnvironment.resetSession();
    }

    @Test
    public void aViewedContainerIsImportedAndOpensWithItsPassword() throws Exception {
        ArchiveInfo original = create("Sent", "mail pw");
        Files.copy(LibraryManager.instance.getContainerFile(app, original).toPath(), new File(sources, "Letter.vdf").toPath());

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = view("Letter.vdf");
        activity.importAttachment();
        waitForCopy(activity);

        List<ArchiveInfo> imported = entries("Letter");
        assertEquals(String.valueOf(MessageDispatcher.currentMessage()), 1, imported.size());
        // The imported container's unlock dialog comes up (attachment variant).
        UnlockPrompt prompt = (UnlockPrompt) MessageDispatcher.getActiveEntry();
        MessageDispatcher.activeEntryState.setValue(null);
        assertEquals(imported.get(0).id, prompt.archive.id);
        assertTrue(prompt.attachment);
        assertTrue(onExecutor(() -> VolumeOps.unlock(app, imported.get(0), "mail pw".getBytes(StandardCharsets.UTF_8),
                null, false, false, false, null)));
        onExecutor(() -> {
            SessionManager.INSTANCE.closeSession(null, null);
            return null;
        });
    }

    @Test
    public void aFileWithoutAContainerHeaderIsRefused() throws Exception {
        byte[] data = new byte[64 << 10];
        Arrays.fill(data, (byte) 0x5a);
        Files.write(new File(sources, "Photo.vdf").toPath(), data);
        int before = LibraryManager.getContainers().size();

        MainActivity activity = view("Photo.vdf");
        activity.importAttachment();
        waitForCopy(activity);

        assertEquals(app.getString(R.string.attachment_unsupported), MessageDispatcher.currentMessage());
        assertEquals(before, LibraryManager.getContainers().size());
        File dir = LibraryManager.getContainerDir(app, false);
        assertEquals("[]", Arrays.toString(dir.list((d, n) -> n.endsWith(".part"))));
    }

    /** Another app opens the file with this app (VIEW, read grant). */
    private MainActivity view(String name) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        app.grantUriPermission(app.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/x-valsara-vdf")
                .setClass(app, MainActivity.class).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(MessageDispatcher.currentMessage()), Arrays.asList(uri), activity.getAttachmentModel().getPendingUris());
        return activity;
    }

    private static void waitForCopy(MainActivity activity) throws Exception {
        ExportHost host = activity.getAttachmentModel();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while (Boolean.TRUE.equals(host.copyPending.getValue()) && System.nanoTime() < end);
        onExecutor(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("copy still running", (Boolean) host.copyPending.getValue());
    }

    private static List<ArchiveInfo> entries(String label) {
        return ((List<?>) LibraryManager.getContainers()).stream().map(e -> (ArchiveInfo) e)
                .filter(e -> e.label.equals(label)).collect(Collectors.toList());
    }

    private ArchiveInfo create(String label, String password) throws Exception {
        return TestEnvironment.createContainer(app, label, password);
    }
}
