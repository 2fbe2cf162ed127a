/*
 * Drives MainActivity under Robolectric from system properties and reports what a user would see.
 * start builds the launch intent, grants read access to the Uris it hands on and launches the
 * activity. After launch and after each step, settle pumps the session executor, the main looper
 * and the started services. It records started activities, a pending picker and a pending
 * permission request in fields, and print writes them out with the view tree. A pick or permit
 * step answers from those fields, so settle must have recorded a request first. At the end the
 * decor view is drawn into a bitmap and saved as a PNG.
 */
package com.valsara.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.FilesAppProvider;
import unnamed.PeerProvider;
import unnamed.ShadowSocketPairDescriptor;
import unnamed.TestEnvironment;

/**
 * Starts MainActivity in Robolectric, prints the screen's visible texts and clickable labels and
 * saves a PNG of the window. Run with {@code mvn -o -q test -Dtest=StartApp}; optional
 * -Dstart.action, -Dstart.data (a URI), -Dstart.type, -Dstart.extras (key=value pairs separated
 * by ';', as string extras), -Dstart.stream=&lt;name&gt;,&lt;name&gt; (documents of -Dstart.files as
 * EXTRA_STREAM and ClipData; the data and stream Uris come with the read flag and grant, as from
 * another app), -Dstart.png (output file, default start.png in the build directory, target/).
 * The host's part is done as the tests do it: ParserService bound to the real service, real socket
 * pairs, directory calls and proxied documents, and the services the app starts are run.
 * -Dstart.steps='step|step|...' runs a session, printing the screen after each step:
 * click:&lt;label&gt;, type:&lt;n&gt;=&lt;text&gt; (n-th text field, from 1), toggle:&lt;n&gt; (n-th switch
 * or checkbox), pick:&lt;name&gt;,&lt;name&gt; / pick:folder:&lt;name&gt; / pick:cancel (answers the pending
 * picker from -Dstart.files=&lt;dir&gt;, another app's documents), permit:grant / permit:deny,
 * notification (the session notification's action), wait. A disabled control takes no click, toggle
 * or type: the step says so and leaves it.
 * -Dstart.peer=&lt;dir&gt; serves the .vdf files of dir as the other edition's containers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = {ShadowSocketPairDescriptor.class, ShadowProxyFileDescriptor.class, ShadowQueryBundle.class})
public class StartApp {
    // A service's controller is built on its first start and looked up by class name afterwards.
    // notification reads the session service from here, so an entry stays after its service stops
    // itself.
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    // Holds the id of each service's latest start, which running compares with the id the service
    // stopped itself with. A later start therefore makes a stopped service count as running again.
    private final Map<String, Integer> startIds = new LinkedHashMap<>();
    // Activities started since the last print, each as its action plus the wrapped intent's action
    // and type. print empties the list.
    private final List<String> started = new ArrayList<>();
    // One counter for all services together, so every startCommand gets a new id. It only grows.
    private int startId;
    private Application app;
    private MainActivity activity;
    // The pending for-result start that settle recorded. pick clears it before answering, so each
    // request is answered once.
    private ShadowActivity.IntentForResult picker;
    private ShadowActivity.PermissionsRequest permission;
    // The last permission request already answered. getLastRequestedPermission keeps returning it,
    // so settle compares against this to avoid treating it as pending again.
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        // The JNI launcher and the worker stand-in in the native library dir, ParserService bound.
        app = TestEnvironment.startWorker();
        // The device's keystore, which keeps the key of remembered passwords.
        unnamed.TestKeyStore.install();
        // pick and start.stream build their Uris from FilesAppProvider, so both need -Dstart.files
        // to be set.
        if (System.getProperty("start.files") != null) {
            FilesAppProvider.install(app, new File(System.getProperty("start.files")).getAbsoluteFile());
        }
        if (System.getProperty("start.peer") != null) {
            PeerProvider.install(app, new File(System.getProperty("start.peer")).getAbsoluteFile());
        }
        Intent intent = new Intent(app, MainActivity.class);
        if (System.getProperty("start.action") != null) {
            intent.setAction(System.getProperty("start.action"));
        }
        Uri data = System.getProperty("start.data") != null ? Uri.parse(System.getProperty("start.data")) : null;
        String type = System.getProperty("start.type");
        // Data and type are set in one call because setData and setType each clear the other on an
        // Intent.
        if (data != null && type != null) {
            intent.setDataAndType(data, type);
        } else if (data != null) {
            intent.setData(data);
        } else if (type != null) {
            intent.setType(type);
        }
        // Another app's intent carries the read flag and the grant for what it hands on.
        List<Uri> granted = new ArrayList<>();
        if (data != null) {
            granted.add(data);
        }
        String stream = System.getProperty("start.stream");
        if (stream != null && !stream.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Each name becomes a document Uri of FilesAppProvider.
            for (String name : stream.split(",")) {
                uris.add(FilesAppProvider.document(name));
            }
            // SEND_MULTIPLE carries the whole list as EXTRA_STREAM. Any other action gets only the
            // first Uri there, while the ClipData still holds all of them.
            if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            }
            intent.setClipData(clip(uris));
            granted.addAll(uris);
        }
        if (!granted.isEmpty()) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Every Uri of data and stream is also granted to the app through FilesAppProvider.grant,
        // besides the flag on the intent.
        for (Uri uri : granted) {
            FilesAppProvider.grant(app, uri);
        }
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(";")) {
                // Only the first '=' splits a pair. For -Dstart.extras='a=1;b;k=x=y' the extras
                // are a='1', b='' and k='x=y'. A pair without '=' becomes a key with an empty
                // value.
                int eq = pair.indexOf('=');
                intent.putExtra(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        // setup() takes the activity through create, start, resume and visible, so the window has
        // a decor view for print and the screenshot.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        print();
        String steps = System.getProperty("start.steps", "");
        // A missing or empty start.steps runs no step. Steps split on '|', so a step's text cannot
        // contain one.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
            System.out.println("> " + step);
            step(step);
            settle();
            print();
        }

        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects a zero width or
        // height. In that case 1080 by 1920 is used.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // The view is measured and laid out again at exactly the bitmap's size, so the drawing
        // fills the bitmap even if the last step changed the layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // By default next to the native folder, in the build directory (target/start.png).
        String nativeDir = System.getProperty("native.dir");
        // A relative native.dir or 'target' is resolved against the working directory.
        File buildDir = nativeDir != null ? new File(nativeDir).getAbsoluteFile().getParentFile() : new File("target");
        File png = new File(System.getProperty("start.png", new File(buildDir, "start.png").getPath())).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private void step(String step) throws Exception {
        // Only the first ':' separates kind from argument. 'pick:folder:trip' gives kind 'pick'
        // and argument 'folder:trip'. A step without ':' has an empty argument.
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        View root = activity.getWindow().getDecorView();
        switch (kind) {
            case "click": {
                List<View> found = new ArrayList<>();
                find(root, arg, found);
                // The match taken is the last one in depth-first order. From it the walk goes up
                // to the first ancestor that is clickable and has a click listener, so naming a
                // label inside a row taps the row.
                View view = found.isEmpty() ? null : found.get(found.size() - 1);
                while (view != null && !(view.isClickable() && view.hasOnClickListeners())) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                // No matching label at all, or a label with no clickable ancestor, stops the run.
                if (view == null) {
                    throw new IllegalStateException("nothing clickable labelled " + arg);
                }
                if (!disabled(view, step)) {
                    view.performClick();
                }
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                // 'type:2=hello' sets the second shown EditText to 'hello'. Only the first '='
                // splits, and a step without '=' makes substring throw.
                EditText field = (EditText) nth(root, EditText.class, Integer.parseInt(arg.substring(0, eq)));
                if (!disabled(field, step)) {
                    field.setText(arg.substring(eq + 1));
                }
                break;
            }
            case "toggle": {
                View view = nth(root, CompoundButton.class, Integer.parseInt(arg));
                // A CompoundButton that is not clickable itself passes the tap to its nearest
                // clickable ancestor, such as the row around it.
                while (view != null && !view.isClickable()) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                if (!disabled(view, step)) {
                    view.performClick();
                }
                break;
            }
            case "pick":
                pick(arg);
                break;
            case "permit": {
                if (permission == null) {
                    throw new IllegalStateException("no permission request pending");
                }
                // Any argument other than 'grant' denies the request.
                boolean grant = arg.equals("grant");
                if (grant) {
                    // The shadow application grants the permission before the callback, so checks
                    // the app makes while handling the result see it.
                    shadowOf(app).grantPermissions(permission.requestedPermissions);
                }
                int[] results = new int[permission.requestedPermissions.length];
                java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // The request is stored as answered before the callback. Otherwise the next settle
                // would take the same request from getLastRequestedPermission and treat it as
                // pending again.
                answered = permission;
                permission = null;
                activity.onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
                break;
            }
            case "notification": {
                Notification notification = notification();
                // Only the first action is sent. The step fails when the session service is not
                // running or its notification has no actions.
                if (notification == null || notification.actions == null) {
                    throw new IllegalStateException("no notification action");
                }
                notification.actions[0].actionIntent.send();
                break;
            }
            case "wait":
                // Runs ten rounds of 100 ms of real time, each moving the main looper's clock 500
                // ms, which comes to about one real second and five looper seconds. Timers and
                // background work get that long to finish.
                for (int i = 0; i < 10; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    settle();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Answers the pending picker as a files app does, with documents of -Dstart.files. */
    private void pick(String arg) throws Exception {
        if (picker == null) {
            throw new IllegalStateException("no picker pending");
        }
        ShadowActivity.IntentForResult request = picker;
        // The request is cleared before it is answered, so a second pick step fails unless the
        // answer made the app start another picker.
        picker = null;
        if (arg.equals("cancel")) {
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
            return;
        }
        // The result carries read, write and persistable grant flags, so the app can take a
        // persistable permission on what was picked.
        Intent result = new Intent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        if (arg.startsWith("folder:")) {
            // 'folder:trip' answers with the tree Uri of 'trip'. substring(7) drops 'folder:', and
            // the prefix flag extends the grant to the documents below the tree.
            result.setData(FilesAppProvider.tree(arg.substring(7))).addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        } else {
            List<Uri> uris = new ArrayList<>();
            for (String name : arg.split(",")) {
                // For CREATE_DOCUMENT each name is created under FilesAppProvider.document(".")
                // with the type the request asked for. Any other picker is answered with existing
                // documents.
                uris.add(Intent.ACTION_CREATE_DOCUMENT.equals(request.intent.getAction())
                        ? DocumentsContract.createDocument(app.getContentResolver(), FilesAppProvider.document("."),
                                request.intent.getType(), name)
                        : FilesAppProvider.document(name));
            }
            // One Uri goes in data. Several go in ClipData only, with no data, as a multiple
            // selection comes back.
            if (uris.size() == 1) {
                result.setData(uris.get(0));
            } else {
                result.setClipData(clip(uris));
            }
        }
        // Whichever of data or ClipData holds the answer is granted one Uri at a time before the
        // result is delivered, so the app's first read already has access.
        for (Uri uri : result.getData() != null ? List.of(result.getData()) : uris(result.getClipData())) {
            FilesAppProvider.grant(app, uri);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    // The list must not be empty. Its first Uri becomes the initial item and the rest are appended
    // in order.
    private static ClipData clip(List<Uri> uris) {
        ClipData clip = ClipData.newRawUri(null, uris.get(0));
        for (Uri uri : uris.subList(1, uris.size())) {
            clip.addItem(new ClipData.Item(uri));
        }
        return clip;
    }

    // Collects every item's Uri in order, the reverse of clip.
    private static List<Uri> uris(ClipData clip) {
        List<Uri> uris = new ArrayList<>();
        for (int i = 0; i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        return uris;
    }

    /** Lets the main thread, the session executor and the started services run until nothing is left to do. */
    private void settle() throws Exception {
        // At most 100 rounds. The loop ends early only in a round that started no service and left
        // the main looper with nothing queued.
        for (int round = 0; round < 100; round++) {
            // A no-op passed to onExecutor gives the session executor a turn each round. Its
            // result is ignored.
            TestEnvironment.onExecutor(() -> null, 600);
            shadowOf(Looper.getMainLooper()).idle();
            boolean ran = runServices();
            // Every started activity is drained and recorded. For an intent that wraps another in
            // EXTRA_INTENT, such as a chooser, the wrapped intent's action and type are added.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                this.started.add(next.getAction() + (inner != null ? " " + inner.getAction() + " " + inner.getType() : ""));
            }
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            // Only one for-result start is taken per round. A permission request also arrives this
            // way, with ACTION_REQUEST_PERMISSIONS, and is left to the permission check below.
            if (request != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
                picker = request;
            }
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            // The answered request is skipped by identity because getLastRequestedPermission keeps
            // returning it.
            if (asked != null && asked != answered) {
                permission = asked;
            }
            // A short real sleep lets threads outside the looper post their results before isIdle
            // is checked.
            Thread.sleep(20);
            if (!ran && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** Runs the services started since the last call, as the system does (one instance each, kept). */
    private boolean runServices() throws Exception {
        boolean any = false;
        // The loop's update sets any to true after every start it takes, including the skipped
        // ParserService ones, because continue still runs the update.
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; any = true) {
            String name = start.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (name.equals(ParserService.class.getName())) {
                // Robolectric lists binds among the starts; ParserService is bound already.
                continue;
            }
            if (service == null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                // Class.forName resolves the component the intent names. create() runs onCreate on
                // the first start only.
                service = Robolectric.buildService(type, start).create();
                services.put(name, service);
            }
            // Each start gets the next shared id, which is also kept per service for running. The
            // first start of a run gets 1.
            startIds.put(name, ++startId);
            // withIntent makes this start's intent the one onStartCommand receives, with flags 0.
            service.withIntent(start).startCommand(0, startId);
        }
        return any;
    }

    /** A service that stopped itself with its last start's id runs no more. */
    private boolean running(String name) {
        Service service = services.get(name).get();
        // The service must have been started through runServices. Example: started with ids 3 and
        // then 5, stopSelf(3) leaves it running and stopSelf(5) stops it.
        return !shadowOf(service).isStoppedBySelf() || shadowOf(service).getStopSelfId() != startIds.get(name);
    }

    /** The foreground notification of the running session service, or null. */
    private Notification notification() {
        ServiceController<? extends Service> service = services.get(SessionService.class.getName());
        // Null when the session service was never started or has stopped itself with its latest
        // start id. Otherwise this is the last notification it passed to startForeground.
        return service == null || !running(SessionService.class.getName()) ? null : shadowOf(service.get()).getLastForegroundNotification();
    }

    private void print() {
        View root = activity.getWindow().getDecorView();
        System.out.println("Texts:");
        // Index 0 counts text fields and index 1 counts switches and checkboxes, shared across the
        // whole walk.
        printTexts(root, new int[2]);
        System.out.println("Clickable:");
        printClickable(root);
        Notification notification = notification();
        if (notification != null) {
            // Prints the title from EXTRA_TITLE, then each action's title in brackets.
            StringBuilder line = new StringBuilder("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                line.append(" [").append(action.title).append(']');
            }
            System.out.println(line);
        }
        for (String action : started) {
            System.out.println("Started: " + action);
        }
        // The list is cleared after printing, so each screen shows only the activities its own
        // step started.
        started.clear();
        if (picker != null) {
            System.out.println("Picker: " + picker.intent.getAction() + (picker.intent.getType() != null ? " " + picker.intent.getType() : ""));
        }
        if (permission != null) {
            System.out.println("Permission: " + String.join(", ", permission.requestedPermissions));
        }
    }

    /** A disabled control takes no tap or typing, as on the device: says so and leaves it as it is. */
    private static boolean disabled(View view, String step) {
        // Both the message and the result read isEnabled, so the caller skips the action exactly
        // when this prints.
        if (!view.isEnabled()) {
            System.out.println("Disabled, nothing done: " + step);
        }
        return !view.isEnabled();
    }

    private static void find(View view, String label, List<View> out) {
        // isShown also checks the ancestors, so a hidden view ends the search for its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // A label must equal a TextView's full text or the view's content description, case
        // included. Partial text does not match.
        if ((view instanceof TextView && label.equals(((TextView) view).getText().toString()))
                || (view.getContentDescription() != null && label.equals(view.getContentDescription().toString()))) {
            out.add(view);
        }
        // Children are searched after their parent, so matches come out in depth-first order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), label, out);
            }
        }
    }

    /** The n-th (from 1) shown view of a type. */
    private static View nth(View root, Class<?> type, int n) {
        List<View> found = new ArrayList<>();
        TestEnvironment.collect(root, type, found);
        // n counts from 1, so 'toggle:1' returns found.get(0). A zero n or one past the end stops
        // the run.
        if (n < 1 || n > found.size()) {
            throw new IllegalStateException("no " + type.getSimpleName() + " " + n);
        }
        return found.get(n - 1);
    }

    /** Texts in order; text fields as {n: text} and switches or checkboxes as [x] n, numbered as the steps count them. */
    private static void printTexts(View view, int[] counts) {
        if (!view.isShown()) {
            return;
        }
        // CompoundButton is tested before EditText and TextView, which it extends, so a switch or
        // checkbox prints only its state and number, not its text.
        if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "  [x] " : "  [ ] ") + ++counts[1]);
        } else if (view instanceof EditText) {
            System.out.println("  {" + ++counts[0] + ": " + ((EditText) view).getText() + "}");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), counts);
            }
        }
    }

    private static void printClickable(View view) {
        if (!view.isShown()) {
            return;
        }
        // Uses the same test the click step climbs to: clickable and with a click listener.
        if (view.isClickable() && view.hasOnClickListeners()) {
            StringBuilder label = new StringBuilder();
            // The label joins all non-empty texts under the view with spaces, for example [Open
            // Size] for a row holding 'Open' and 'Size'. A view with no text falls back to its
            // content description.
            label(view, label);
            if (label.length() == 0 && view.getContentDescription() != null) {
                label.append(view.getContentDescription());
            }
            System.out.println("  [" + label + "]" + (view.isEnabled() ? "" : " (disabled)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printClickable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // Unlike find and printTexts, this walk does not skip hidden views, so texts of hidden
    // children also enter the label.
    private static void label(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                label(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
