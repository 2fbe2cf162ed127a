package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.OpenableColumns;

import com.valsara.android.MainActivity;
import com.valsara.android.ParserService;
import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J8: a container opened from another app (VIEW of its content URI) is imported into the library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSocketPairDescriptor.class)
public class AttachmentImportTest {
    private static final String AUTHORITY = "org.example.mail.attachments";
    private static File sources;
    private Application app;

    /** The mail app's attachments: files by name. */
    public static final class MailProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file = new File(sources, uri.getLastPathSegment());
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file.getName(), file.length()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(sources, uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "application/x-valsara-vdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        ParserService service = Robolectric.buildService(ParserService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ParserService.class),
                service.onBind(new Intent(app, ParserService.class)));
        Field context = SessionManager.class.getDeclaredField("app");
        context.setAccessible(true);
        context.set(null, app);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(app);
        while (MessageDispatcher.currentMessage() != null) {
            MessageDispatcher.dismissMessage();
        }
        sources = Files.createTempDirectory("attachments").toFile();
        Robolectric.setupContentProvider(MailProvider.class, AUTHORITY);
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

    /** The session state, messages and dialogs are process-wide: leave them as a fresh start has them. */
    @After
    public void tearDown() {
        SessionManager.INSTANCE.setState(new StorageRoot(SessionPhase.Locked, null, null, null, null, false, null, false, null, false, false));
        MessageDispatcher.activeEntryState.setValue(null);
        MessageDispatcher.pendingSlotState.setValue(null);
        while (MessageDispatcher.currentMessage() != null) {
            MessageDispatcher.dismissMessage();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        VolumeParams params = new VolumeParams(label, false, 8L << 20, password.getBytes(StandardCharsets.UTF_8), 9, false, null);
        boolean created = onExecutor(() -> SessionManager.runLocked(R.string.create_failed, "create", null, null, null,
                new SwitchTask(app, params, null, (byte) 14), 254));
        assertTrue(String.valueOf(SessionManager.getState().error), created);
        return entries(label).get(0);
    }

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
