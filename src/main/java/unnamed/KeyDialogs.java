/*
 * One class serves as composable body, click action and executor job; kind and the interface
 * method called pick its role. show runs on every recomposition and reads the current event and
 * checkEntry. The dialogs keep typed values in MutableState arrays remembered per subject, which
 * the actions read and reset. The OK and check actions copy what they need, clear the fields and
 * queue a KeyDialogs on the session executor. Its run does the work through
 * SessionManager.runLocked and zeroes the key bytes afterwards, even when the job fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The dialogs of a container's keys and of its check. The keys dialog is shown for the screen's
 * current event: KeyChange (change password: the password, then two pairs, the new password and a
 * second key; upgrade: the password) or ChangeEvent (a container file from outside, staged for its
 * upgrade: the password). The check dialog is shown while checkEntry holds a SelectedEntry. Picked
 * by kind, as composable content: 1 the keys dialog's body. As actions: 2 the library menu's item
 * that opens the picker for a container file to upgrade (first: the menu's state), 3 and 4 the card's
 * change password and upgrade (second: its shown-actions state), each hiding the actions first; 5 the
 * check dialog's check or repair (run on the session executor), 6 closes the check dialog, 7 the
 * keys dialog's OK (its job run on the session executor), 9 the change dialog's Cancel, 11 launches
 * the picker.
 */
public final class KeyDialogs implements Function2, Function0, Runnable {
    /** The container the check dialog is about (a SelectedEntry), or null while it is closed. */
    public static final ParcelableMutableState checkEntry = AppHelpers.stateOf(null);

    public final MainActivity activity;
    /**
     * first and second change meaning with kind. first holds the event, the menu state, the
     * archive or the SelectedEntry. second holds the field array, the shown-actions state or, for
     * a queued kind 7 job, the byte-array keys.
     */
    public final Object first;
    public final Object second;
    public final byte kind;

    public KeyDialogs(MainActivity activity, Object first, Object second, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The keys dialog of the current event, and the check dialog when it is open. */
    public static void show(MainActivity activity, Composer c) {
        Object event = Toaster.current();
        c.startReplaceGroup(-1400612000);
        if (event instanceof KeyChange || event instanceof ChangeEvent) {
            c.startReplaceGroup(-1400612001);
            keysDialog(activity, c, event);
        } else {
            c.startReplaceGroup(-1400612002);
        }
        c.end(false);
        SelectedEntry check = (SelectedEntry) checkEntry.getValue();
        if (check != null) {
            c.startReplaceGroup(-1400612003);
            checkDialog(activity, c, check);
        } else {
            c.startReplaceGroup(-1400612004);
        }
        c.end(false);
        c.end(false);
    }

    /** States remembered while the dialog is about the same subject. */
    static MutableState[] remember(Composer c, Object subject, Object... initial) {
        // Fresh states are made from initial when c.changed reports a new subject or nothing is
        // remembered yet; otherwise the stored array is reused. Example: a new KeyChange event
        // after text was typed starts the dialog again with five empty fields.
        boolean changed = c.changed(subject);
        Object states = c.rememberedValue();
        if (changed || states == ComposeSentinels.EMPTY) {
            MutableState[] made = new MutableState[initial.length];
            for (int i = 0; i < initial.length; i++) {
                made[i] = AppHelpers.stateOf(initial[i]);
            }
            states = made;
            c.updateRememberedValue(states);
        }
        return (MutableState[]) states;
    }

    private static boolean isUpgrade(Object event) {
        // A ChangeEvent, or anything else that is not a KeyChange, counts as an upgrade. A
        // KeyChange counts as one only when its upgrade flag is set.
        return !(event instanceof KeyChange) || ((KeyChange) event).upgrade;
    }

    private static void keysDialog(MainActivity activity, Composer c, Object event) {
        boolean upgrade = isUpgrade(event);
        // Field order: s[0] is the current password; s[1] and s[2] are the new password and its
        // confirmation; s[3] and s[4] are the second key and its confirmation. An upgrade uses
        // s[0] alone.
        MutableState[] s = remember(c, event, "", "", "", "", "");
        // Cancel wipes what was typed: an upgrade's fields (leaving its screen if still shown), a
        // change's password and its four new secrets (then the library shows).
        Function0 cancel = upgrade ? new BackgroundTask2(activity, event, s[0], s[1], s[2], s[3], (byte) 5) : new KeyDialogs(activity, event, s, (byte) 9);
        // OK (kind 7) and the body (kind 1) get the same array s, so OK validates exactly what the
        // body shows.
        CardDialogs.dialog(activity, c, cancel, new KeyDialogs(activity, event, s, (byte) 7), true, upgrade ? R.string.upgrade : R.string.change_password,
                new Config(-1400612009, false, new KeyDialogs(activity, event, s, (byte) 1)));
    }

    private static void checkDialog(MainActivity activity, Composer c, SelectedEntry check) {
        // s[0] is the typed password. s[1] is the last CheckResult, which stays null until a check
        // reports problems, and s[2] records whether that result came from a repair. Kind 6
        // restores these same three values.
        MutableState[] s = remember(c, check, "", null, new RepairStatus(false));
        CheckResult result = (CheckResult) s[1].getValue();
        // Once there is a result, the dismiss button says OK.
        File file = result != null ? new File(check.archive.file) : null;
        // The same kind-6 action goes to the dialog and to its dismiss button, so either way the
        // states reset and checkEntry clears.
        KeyDialogs close = new KeyDialogs(activity, check, s, (byte) 6);
        DialogComponents.alertDialog(close,
                new Config(-1400612010, false, new CardDialogs(activity, new KeyDialogs(activity, check, s, (byte) 5), new DocumentTaskLambda(result, (byte) 6), (byte) 0)), null,
                new Config(-1400612011, false, new CardDialogs(activity, close, new DocumentTaskLambda(file, (byte) 0), (byte) 0)),
                new Config(-1400612012, false, new ComposableContent(check.archive, (byte) 0)),
                new Config(-1400612013, false, new ComposeLambda(result, (RepairStatus) s[2].getValue(), null, null, s[0])), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
    }

    /** The keys dialog's body. */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        MutableState[] s = (MutableState[]) second;
        boolean upgrade = isUpgrade(first);
        c.startReplaceGroup(-1400612014);
        ComposerUtils.startColumn(c, BaseModifier.INSTANCE, 4.0F);
        ComposerUtils.text(first instanceof KeyChange ? ((KeyChange) first).archive.label : ((ChangeEvent) first).record.label, c);
        ComposerUtils.passwordField((String) s[0].getValue(), new StateSetter(s[0], (byte) 0), R.string.password, null, false, null, c, 0, 0);
        // A change adds the new-password and second-key pairs below the current password.
        if (!upgrade) {
            c.startReplaceGroup(-1400612015);
            ComposerUtils.passwordFields((String) s[1].getValue(), new StateSetter(s[1], (byte) 0), (String) s[2].getValue(), new StateSetter(s[2], (byte) 0),
                    R.string.new_password, R.string.confirm_password, c, 0, 0);
            ComposerUtils.passwordFields((String) s[3].getValue(), new StateSetter(s[3], (byte) 0), (String) s[4].getValue(), new StateSetter(s[4], (byte) 0),
                    R.string.second_key, R.string.confirm_second_key, c, 0, 0);
        } else {
            c.startReplaceGroup(-1400612016);
        }
        c.end(false);
        c.end(true);
        c.end(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // first is the library menu's open state; it is set false so the menu closes before
            // the picker opens.
            case 2:
                ((MutableState) first).setValue(Boolean.FALSE);
                // The picked file is staged and offered for its upgrade (FileActionTask 0).
                MainActivity.launchPicker(activity, new SwitchTask(activity, PickerTarget.Upgrade, new KeyDialogs(activity, null, null, (byte) 11), (byte) 13));
                break;
            case 3:
            case 4:
                ((MutableState) second).setValue(Boolean.FALSE);
                // The KeyChange is set as the current event, with kind 4 marking an upgrade.
                Toaster.set(new KeyChange((ArchiveInfo) first, kind == 4));
                break;
            case 5:
                // Queues this same object; run sees kind 5 and does the check or repair on the
                // session executor.
                SessionManager.executor.execute(this);
                break;
            case 6: {
                // Resets the fields to the values remember starts with, then clears checkEntry so
                // show stops composing the check dialog.
                MutableState[] s = (MutableState[]) second;
                s[0].setValue("");
                s[1].setValue(null);
                s[2].setValue(new RepairStatus(false));
                checkEntry.setValue(null);
                break;
            }
            case 7: {
                MutableState[] s = (MutableState[]) second;
                String password = (String) s[0].getValue();
                String next = (String) s[1].getValue();
                String key = (String) s[3].getValue();
                // An empty password always fails. For a change, an empty new password or a
                // differing confirmation also fails, and the second key must match its
                // confirmation (both empty passes). Example: password "a", new "b", confirm "c"
                // shows the invalid message and leaves the fields as typed.
                if (password.isEmpty() || !isUpgrade(first) && (next.isEmpty() || !next.equals(s[2].getValue()) || !key.equals(s[4].getValue()))) {
                    MessageDispatcher.showMessage(activity.getString(R.string.error_invalid));
                    break;
                }
                byte[] current = password.getBytes(StandardCharsets.UTF_8);
                // An upgrade keeps the password; a change without a second key gives the container none.
                byte[][] keys = {current, isUpgrade(first) ? current.clone() : next.getBytes(StandardCharsets.UTF_8),
                        isUpgrade(first) || key.isEmpty() ? null : key.getBytes(StandardCharsets.UTF_8)};
                // The typed text is cleared from state before the job is queued, so only the byte
                // arrays carry the secrets onward.
                for (MutableState field : s) {
                    field.setValue("");
                }
                Toaster.INSTANCE.cancel(first);
                // The queued object keeps kind 7 but holds the keys as second, so run handles it
                // rather than invoke.
                SessionManager.executor.execute(new KeyDialogs(activity, first, keys, kind));
                break;
            }
            case 9: {
                MutableState[] s = (MutableState[]) second;
                s[0].setValue("");
                new FileCopyTask(s[1], s[2], s[3], s[4], (byte) 3).invoke();
                break;
            }
            default:
                // Kind 11, and any other unmatched kind, opens the system document picker for
                // openable files of any type.
                activity.importLauncher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
                break;
        }
        return Unit.INSTANCE;
    }

    /** The dialogs' jobs, on the session executor. */
    @Override
    public final void run() {
        Context context = activity.getApplicationContext();
        if (kind == 5) {
            check(context);
            return;
        }
        // For a kind 7 job, second is {current, new, second key or null}, as built by invoke.
        byte[][] keys = (byte[][]) second;
        boolean upgrade = isUpgrade(first);
        String title = context.getString(upgrade ? R.string.upgrade_backup : R.string.change_running);
        ImportedFile staged = first instanceof ChangeEvent ? ((ChangeEvent) first).record : null;
        // A second key needs the current key as the container's extra key too; the worker opens it with either.
        byte[] extra = keys[2] != null ? keys[0].clone() : null;
        // A staged file is converted by reference, with no library entry and no extra or second
        // key. A library entry gets both, and they stay null when no second key was given.
        LibraryConversionTask task = staged != null
                ? new LibraryConversionTask(context, null, keys[0], "", keys[1], null, null, true, title, new ContainerRef(staged.file, staged.label))
                : new LibraryConversionTask(context, ((KeyChange) first).archive, keys[0], "", keys[1], extra, keys[2], upgrade, title, null);
        try {
            SessionManager.runLocked(R.string.change_failed, title, new AtomicBoolean(), null, null, task, 254);
        } finally {
            // Runs whether or not the job succeeded: it zeroes every key array, extra included,
            // and removes the staged copy.
            for (byte[] key : new byte[][] {keys[0], keys[1], keys[2], extra}) {
                if (key != null) {
                    Arrays.fill(key, (byte) 0);
                }
            }
            if (staged != null) {
                LibraryManager.removeStagedFile(staged.file);
            }
        }
    }

    /**
     * Checks (or, once a result is shown, repairs) the dialog's container as the session's job. A
     * clean outcome closes the dialog with a message; otherwise the dialog shows it.
     */
    private void check(Context context) {
        SelectedEntry check = (SelectedEntry) first;
        MutableState[] s = (MutableState[]) second;
        // A result already on screen turns the button into repair; with no result it only checks.
        boolean repair = s[1].getValue() != null;
        byte[] password = ((String) s[0].getValue()).getBytes(StandardCharsets.UTF_8);
        Ref.ObjectRef result = new Ref.ObjectRef();
        StorageRoot state = SessionManager.getState();
        if (state.phase == SessionPhase.Open && check.archive.id.equals(state.containerId)) {
            // Opened from the container needing repair: it is locked first.
            SessionManager.INSTANCE.closeSession(null, null);
        }
        boolean done;
        try {
            done = SessionManager.runLocked(R.string.check_failed, context.getString(repair ? R.string.repair_running : R.string.check_running), new AtomicBoolean(), null,
                    message -> {
                        MessageDispatcher.showMessage((String) message);
                        return Unit.INSTANCE;
                    }, new CheckTask(context, check.archive, password, repair, result), 254);
        } finally {
            Arrays.fill(password, (byte) 0);
        }
        // CheckTask hands its outcome back through result. A failed run, or no outcome at all,
        // leaves the dialog unchanged.
        CheckResult outcome = (CheckResult) result.element;
        if (!done || outcome == null) {
            return;
        }
        // No problems and condition 0 count as clean: a message is shown and the dialog closes. It
        // closes only while checkEntry still holds an equal entry, so a dialog closed or switched
        // meanwhile is not reset.
        if (outcome.problemCount == 0 && outcome.condition == 0) {
            MessageDispatcher.showMessage(context.getString(repair ? R.string.repair_done : R.string.check_clean));
            if (check.equals(checkEntry.getValue())) {
                new KeyDialogs(activity, check, s, (byte) 6).invoke();
            }
            return;
        }
        // Otherwise the result is shown, which turns the next press into a repair, and s[2]
        // records whether this result came from one.
        s[1].setValue(outcome);
        s[2].setValue(new RepairStatus(repair));
    }
}
