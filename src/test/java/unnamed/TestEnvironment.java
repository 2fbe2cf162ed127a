/*
 * Helpers for tests that run the real ParserService worker and the process-wide SessionManager,
 * MessageDispatcher and LibraryManager. startWorker and useApplication wire the state to the
 * current test's application. onExecutor submits work to SessionManager.executor and keeps the
 * main looper idling until it finishes. click, type and texts find views by walking the shown view
 * tree of an activity. resetSession and clearMessages put the process-wide state back the way a
 * fresh start has it.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valsara.android.ParserService;
import com.valsara.android.dev.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Setup, teardown and helpers shared by the tests that run the real worker and the process-wide session. */
public final class TestEnvironment {
    private TestEnvironment() {
    }

    /**
     * This test's application with the real worker: the native library directory, ParserService bound in
     * process, the session pointed at the application and the library loaded again.
     */
    public static Application startWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The native library folder comes from the native.dir system property.
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("native.dir");
        // Creates the service and registers its binder, so a bindService call to that component
        // connects in process.
        ParserService service = Robolectric.buildService(ParserService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ParserService.class),
                service.onBind(new Intent(app, ParserService.class)));
        useApplication(app);
        return app;
    }

    /** The session object outlives Robolectric's per-test application: points it at this one and reloads the library. */
    public static void useApplication(Context context) throws Exception {
        // SessionManager's static app field is set through reflection; libraryReady is cleared
        // before the load so each test starts from an available library.
        Field app = SessionManager.class.getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, context);
        LibraryManager.libraryReady.setValue(false);
        LibraryManager.load(context);
    }

    /** The dispatcher is process-wide: dismisses every message an earlier step left. */
    public static void clearMessages() {
        // Dismisses one message at a time until currentMessage is null.
        while (MessageDispatcher.currentMessage() != null) {
            MessageDispatcher.dismissMessage();
        }
    }

    /** The session state, messages and dialogs are process-wide: leave them as a fresh start has them. */
    public static void resetSession() {
        // Locked phase with every other state field null or false.
        SessionManager.INSTANCE.setState(new StorageRoot(SessionPhase.Locked, null, null, null, null, false, null, false, null, false, false));
        MessageDispatcher.activeEntryState.setValue(null);
        MessageDispatcher.pendingSlotState.setValue(null);
        clearMessages();
        // Runs whatever the state changes posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the open session on the session executor, as the lock button does. */
    public static void closeSession() throws Exception {
        onExecutor(() -> {
            SessionManager.INSTANCE.closeSession(null, null);
            return null;
        });
    }

    /** The new-container form's job (8 MiB exFAT, profile 9), then its library entry. */
    public static ArchiveInfo createContainer(Context app, String label, String password) throws Exception {
        // 8L << 20 is 8,388,608 bytes; the password goes in as UTF-8 bytes.
        VolumeParams params = new VolumeParams(label, false, 8L << 20, password.getBytes(StandardCharsets.UTF_8), 9, false, null);
        boolean created = onExecutor(() -> SessionManager.runLocked(R.string.create_failed, "create", null, null, null,
                new SwitchTask(app, params, null, (byte) 14), 254));
        // On failure the session error is the assertion message.
        assertTrue(String.valueOf(SessionManager.getState().error), created);
        // The first entry with that label; get throws if the created entry is missing.
        return LibraryManager.getContainers().stream().filter(e -> e.label.equals(label)).findFirst().get();
    }

    /** The names in the root folder of an open session, sorted. */
    public static ArrayList<String> listRoot(int session) {
        ArrayList<String> names = new ArrayList<>();
        // listEntries throws IOException, which the callback cannot throw, so it is wrapped
        // unchecked.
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
        // A null comparator sorts names in natural order.
        names.sort(null);
        return names;
    }

    /** The first 4 KiB of a file in an open session, as UTF-8 text. */
    public static String readText(int session, String path) {
        return (String) SessionManager.INSTANCE.runWithSession(session, false, null, client -> {
            // Reads up to 4096 bytes from offset 0 and closes the handle before decoding.
            int handle = client.open(path, false);
            byte[] data = client.readAt(handle, 4096, 0L);
            client.closeHandle(handle);
            return new String(data, StandardCharsets.UTF_8);
        });
    }

    /** Runs work on the session executor as the app does; the main looper keeps running meanwhile (up to 60 s). */
    public static <T> T onExecutor(Callable<T> work) throws Exception {
        return onExecutor(work, 60);
    }

    /** Runs work on the session executor as the app does; the main looper keeps running meanwhile. */
    public static <T> T onExecutor(Callable<T> work, long timeoutSeconds) throws Exception {
        // Polls every 5 ms and idles the main looper between polls, so work that posts to the main
        // thread and waits can finish; after the deadline get waits at most 1 s more, then throws
        // a TimeoutException.
        Future<T> future = SessionManager.executor.submit(work);
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(timeoutSeconds);
        while (!future.isDone() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return future.get(1, TimeUnit.SECONDS);
    }

    /** Clicks the last shown view labelled text (or its clickable parent), as a user would, then lets the main thread run. */
    public static void click(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, found);
        View view = null;
        // The last match in view order wins.
        for (View candidate : found) {
            if (((TextView) candidate).getText().toString().equals(text)) {
                view = candidate;
            }
        }
        // Walks up from the label to the first ancestor that is clickable and has a listener,
        // since the label itself often is neither.
        while (view != null && !(view.isClickable() && view.hasOnClickListeners())) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // The target must be enabled as well as clickable; the message lists the shown texts.
        assertTrue("nothing clickable labelled " + text + " in " + texts(activity), view != null && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the session executor finish what the screen handed it, and the main thread what came back. */
    public static void settle() {
        // Turns checked exceptions into an AssertionError so callers need no throws clause.
        try {
            onExecutor(() -> null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the n-th shown text field (from 1). */
    public static void type(Activity activity, int n, String text) {
        // Collects the shown EditTexts in view order; n is 1-based.
        List<View> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, fields);
        ((EditText) fields.get(n - 1)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown on the screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    public static void collect(View view, Class<?> type, List<View> out) {
        // A hidden view is skipped with its whole subtree, so views of screens not shown are never
        // matched.
        if (!view.isShown()) {
            return;
        }
        // Depth-first, a parent before its children, which gives the view order that click and
        // type rely on.
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
