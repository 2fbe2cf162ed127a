package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.format.Formatter;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The library-wide actions of the top bar's menu (LibraryMenu) and the dialogs they open as the
 * screen's current event. As an event, picked by kind: 0 the VeraCrypt import form (first: the
 * states of its source, password, second password and expected SHA-256), 1 the other edition's
 * containers (first: their PeerImport rows). As an action: 2 import a container file (document
 * picker, then ResultCallbackLambda 6), 3 export the whole library (folder picker, then
 * ResultCallbackLambda 5), 4 open the VeraCrypt form, 5 list the other edition's containers (queried
 * on the session executor, 6, and shown on the main thread, 7), 8 show the data-safety text (second),
 * 9 launch a launcher (first) with its input (second), 10 pick the VeraCrypt form's source. The menu
 * actions get the menu's state as first and close it. As content: 12 the VeraCrypt form's fields,
 * 13 the other edition's containers.
 */
public final class LibraryScreen implements Function0, Function2, Runnable {
    public final MainActivity activity;
    public final Object first;
    public final Object second;
    public final byte kind;

    public LibraryScreen(MainActivity activity, Object first, Object second, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The dialog of the current event, if it is one of the library menu's. */
    public static void show(MainActivity activity, Composer c) {
        Object event = Toaster.current();
        Function0 close = new ActivityAction(activity, (byte) 22);
        c.startReplaceGroup(-1400613000);
        if (event instanceof LibraryScreen && ((LibraryScreen) event).kind == 0) {
            c.startReplaceGroup(-1400613001);
            ParcelableMutableState[] s = (ParcelableMutableState[]) ((LibraryScreen) event).first;
            Object source = s[0].getValue();
            String digest = (String) s[3].getValue();
            // Once confirmed, the form's texts are cleared and it closes (BackgroundTask2's default).
            Function0 cancel = new BackgroundTask2(activity, event, s[0], s[1], s[2], s[3], (byte) 5);
            boolean ready = source instanceof ShortcutUri && digest.matches("[0-9a-fA-F]{64}");
            Function0 confirm = ready ? new BackgroundTask2(activity, digest, cancel, source, s[1], s[2], (byte) 4) : cancel;
            CardDialogs.dialog(activity, c, cancel, confirm, ready, R.string.import_veracrypt, new Config(-1400613002, false, new LibraryScreen(activity, s, null, (byte) 12)));
        } else if (event instanceof LibraryScreen) {
            c.startReplaceGroup(-1400613003);
            CardDialogs.dialog(activity, c, null, close, true, R.string.import_peer, new Config(-1400613004, false, new LibraryScreen(activity, ((LibraryScreen) event).first, null, (byte) 13)));
        } else if (event instanceof Entry) {
            c.startReplaceGroup(-1400613005);
            CardDialogs.dialog(activity, c, null, close, true, R.string.data_safety, new Config(-1400613006, false, new ComposableContent(((Entry) event).text, (byte) 2)));
        } else if (event instanceof ShortcutEvent) {
            c.startReplaceGroup(-1400613007);
            // Opening leaves the current screen first (SwitchTask 16), then the unlock dialog comes up.
            CardDialogs.dialog(activity, c, close, new SwitchTask(activity, close, event, (byte) 16), true, R.string.shortcut_open,
                    new Config(-1400613008, false, new ComposableContent(((ShortcutEvent) event).entry, (byte) 0)));
        } else {
            c.startReplaceGroup(-1400613009);
        }
        c.end(false);
        c.end(false);
    }

    /** The document picker's request: one openable document of any type. */
    private static Intent openDocument() {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        if (kind >= 2 && kind <= 5 || kind == 8) {
            ((MutableState) first).setValue(Boolean.FALSE);
        }
        switch (kind) {
            case 2:
                MainActivity.launchPicker(activity, new LibraryScreen(activity, activity.importLauncher, openDocument(), (byte) 9));
                break;
            case 3:
                MainActivity.launchPicker(activity, new LibraryScreen(activity, activity.exportLauncher, new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), (byte) 9));
                break;
            case 4:
                Toaster.set(new LibraryScreen(activity, new ParcelableMutableState[] {
                    AppHelpers.stateOf(""), AppHelpers.stateOf(""), AppHelpers.stateOf(""), AppHelpers.stateOf("")
                }, null, (byte) 0));
                break;
            case 5:
                SessionManager.executor.execute(new LibraryScreen(activity, null, null, (byte) 6));
                break;
            case 6:
                activity.getMainExecutor().execute(new LibraryScreen(activity, peerContainers(activity.getApplicationContext()), null, (byte) 7));
                break;
            case 7:
                if (first == null) {
                    MessageDispatcher.showMessage(activity.getString(R.string.peer_open_failed, activity.getString(R.string.peer_edition_name)));
                } else {
                    Toaster.set(new LibraryScreen(activity, first, null, (byte) 1));
                }
                break;
            case 8:
                new DispatchTask(second, Toaster.currentState, (byte) 19).invoke();
                break;
            case 9:
                ((Job) first).launch(second);
                break;
            case 10:
                MainActivity.launchPicker(activity, new SwitchTask(activity, PickerTarget.VeraCryptSource,
                        new LibraryScreen(activity, activity.documentPickerLauncher, openDocument(), (byte) 9), (byte) 13));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        invoke();
    }

    /**
     * The rows of the other edition's EditionTransferProvider (containers: id, name, size, recovery
     * flag), or null when it does not answer.
     */
    public static List peerContainers(Context context) {
        Uri containers = new Uri.Builder().scheme("content").authority(EditionInfo.peerTransferAuthority(context)).appendPath("containers").build();
        try (Cursor cursor = context.getContentResolver().query(containers, null, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            ArrayList rows = new ArrayList();
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                rows.add(new PeerImport(containers.buildUpon().appendPath(cursor.getString(cursor.getColumnIndexOrThrow("valsara_id"))).build(),
                        name.endsWith(".vdf") ? name.substring(0, name.length() - 4) : name,
                        cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)),
                        cursor.getInt(cursor.getColumnIndexOrThrow("valsara_recovery")) != 0));
            }
            return rows;
        } catch (RuntimeException unavailable) {
            return null;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 12: {
                ParcelableMutableState[] s = (ParcelableMutableState[]) first;
                Object source = s[0].getValue();
                c.startReplaceGroup(-1400613014);
                ComposerUtils.startColumn(c, BaseModifier.INSTANCE, 4.0F);
                ComposerUtils.button(activity, new LibraryScreen(activity, null, null, (byte) 10), source instanceof ShortcutUri
                        ? new Config(-1400613015, false, new ComposableContent(((ShortcutUri) source).uri.getLastPathSegment(), (byte) 2))
                        : ComposableContent.label(-1400613016, R.string.veracrypt_source), c);
                ComposerUtils.passwordField((String) s[1].getValue(), new StateSetter(s[1], (byte) 0), R.string.password, null, false, null, c, 0, 0);
                ComposerUtils.passwordField((String) s[2].getValue(), new StateSetter(s[2], (byte) 0), R.string.veracrypt_new_password, null, false, null, c, 0, 0);
                TextMeasureUtils.textField((String) s[3].getValue(), new StateSetter(s[3], (byte) 0), SizeModifiers.fillMaxWidth, false, null,
                        ComposableContent.label(-1400613017, R.string.veracrypt_sha256), null, null, true, null, null, null, true, 0, 0, null, null, c, 0, 0, 0);
                c.end(true);
                c.end(false);
                break;
            }
            default: {
                c.startReplaceGroup(-1400613018);
                ComposerUtils.startColumn(c, BaseModifier.INSTANCE, 4.0F);
                for (Object row : (List) first) {
                    PeerImport peer = (PeerImport) row;
                    ComposerUtils.startRow(c, BaseModifier.INSTANCE);
                    ComposerUtils.text(peer.baseName + " (" + Formatter.formatFileSize(activity, peer.size) + ")", c);
                    ComposerUtils.button(peer, new DispatchTask(activity, peer, (byte) 27), ComposableContent.label(-1400613019, R.string.import_one), c);
                    c.end(true);
                }
                c.end(true);
                c.end(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
