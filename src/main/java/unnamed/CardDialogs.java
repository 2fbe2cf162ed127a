/*
 * Draws the confirmation dialogs for a library card's actions and carries out their results. show
 * reads the current event, opens one replace group for each event type and hands dialog a cancel
 * action, a confirm action and a body. Each of these is a SwitchTask, DispatchTask or CardDialogs
 * instance of a particular kind. The same class then serves as a composable body (invoke with a
 * composer), as a checkbox callback (invoke with a value) and as a button action (invoke with no
 * argument). Deletion and grant changes are posted to SessionManager.executor and finish in run.
 */
package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The dialogs of a library card's actions, shown for the screen's current event: rename
 * (RenameAction), delete (DeleteRequest), settings (ArchiveRequest) and the offer to delete the
 * incomplete copy a failed export left (UriAction). Picked by kind, as composable content: 0 a text
 * button (first: its action, second: its label, or null for a disabled OK), 1 the rename body, 2 the settings body; as an
 * action: 3 the confirmed deletion (run on the session executor), 4 the keep-grants checkbox of the
 * settings (stored on the session executor), 5 closes the dialog of event first.
 */
public final class CardDialogs implements Function2, Function1, Function0, Runnable {
    /** The idle lock choices of the settings, in minutes (0 never locks on idle). */
    public static final int[] IDLE_MINUTES = {0, 5, 15, 30, 60};

    public final MainActivity activity;
    public final Object first;
    public final Object second;
    public final byte kind;

    public CardDialogs(MainActivity activity, Object first, Object second, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The dialog of the current event, if it is one of a card's. */
    public static void show(MainActivity activity, Composer c) {
        Object event = Toaster.current();
        // The outer group is always opened and every branch opens exactly one inner group, so the
        // two end calls below always balance.
        c.startReplaceGroup(-1400611000);
        if (event instanceof RenameAction) {
            c.startReplaceGroup(-1400611001);
            RenameAction rename = (RenameAction) event;
            // The text state is remembered under the entry's id, with the entry's current label as
            // its first value.
            MutableState text = KeyDialogs.remember(c, rename.entry.id, rename.entry.label)[0];
            // Cancel and confirm both get the event, the text state and the activity; only their
            // kinds, 21 and 18, differ.
            SwitchTask cancel = new SwitchTask(event, text, activity, (byte) 21);
            dialog(activity, c, cancel, new SwitchTask(event, text, activity, (byte) 18), true, R.string.rename,
                    new Config(-1400611002, false, new CardDialogs(activity, event, text, (byte) 1)));
        } else if (event instanceof DeleteRequest) {
            c.startReplaceGroup(-1400611003);
            ArchiveInfo archive = ((DeleteRequest) event).archive;
            // Cancel (kind 5) only closes the dialog; confirm (kind 3) closes it and also queues
            // the deletion through run.
            dialog(activity, c, new CardDialogs(activity, event, null, (byte) 5), new CardDialogs(activity, event, null, (byte) 3), true, R.string.delete,
                    new Config(-1400611004, false, new ComposableContent(activity.getString(R.string.delete_confirm, archive.label), (byte) 2)));
        } else if (event instanceof ArchiveRequest) {
            c.startReplaceGroup(-1400611005);
            ArchiveInfo archive = ((ArchiveRequest) event).archive;
            // The container's current record, when ScreenLambda finds one, is preferred over the
            // copy the event carried, both for the starting choice and for the body.
            ArchiveInfo current = ScreenLambda.container(archive.id);
            MutableState choice = KeyDialogs.remember(c, archive.id, current != null ? current.idleMinutes : archive.idleMinutes)[0];
            dialog(activity, c, new CardDialogs(activity, event, null, (byte) 5), new SwitchTask(archive, choice, activity, (byte) 17), true, R.string.container_settings,
                    new Config(-1400611006, false, new CardDialogs(activity, current != null ? current : archive, choice, (byte) 2)));
        } else if (event instanceof UriAction) {
            c.startReplaceGroup(-1400611007);
            dialog(activity, c, new CardDialogs(activity, event, null, (byte) 5), new DispatchTask(activity, event, (byte) 26), true, R.string.export_failed,
                    ComposableContent.label(-1400611008, R.string.delete_partial_copy));
        } else {
            c.startReplaceGroup(-1400611009);
        }
        c.end(false);
        c.end(false);
    }

    /**
     * An OK/Cancel dialog: confirm runs on OK (disabled unless enabled), cancel on Cancel and on
     * dismiss; without a cancel there is only OK, which also dismisses.
     */
    static void dialog(MainActivity activity, Composer c, Function0 cancel, Function0 confirm, boolean enabled, int titleRes, Config body) {
        // The dismiss handler is cancel when there is one, else confirm, so a dialog without a
        // Cancel button runs confirm on dismiss; a disabled OK passes null as its label, which the
        // kind 0 body reads as disabled.
        DialogComponents.alertDialog(cancel != null ? cancel : confirm,
                new Config(-1400611010, false, new CardDialogs(activity, confirm, enabled ? CamMatrices.confirmButtonContent : null, (byte) 0)), null,
                cancel == null ? null : new Config(-1400611011, false, new CardDialogs(activity, cancel, ComposableContent.label(-1400611012, R.string.cancel), (byte) 0)),
                ComposableContent.label(-1400611013, titleRes), body, null, 0L, 0L, 0L, 0L, null, c, 0, 0);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 0:
                // enabled comes from second being non-null and the label falls back to the OK
                // content, so a null second gives a disabled OK button.
                EntryMapper.textButton((Function0) first, null, second != null, null, null, null,
                        second != null ? second : CamMatrices.confirmButtonContent, c, 805306368, 506);
                break;
            case 1: {
                RenameAction event = (RenameAction) first;
                MutableState text = (MutableState) second;
                c.startReplaceGroup(-1400611014);
                TextMeasureUtils.textField((String) text.getValue(), new StateSetter(text, (byte) 0), SizeModifiers.fillMaxWidth, false, null, CamMatrices.nameLabel, null, null,
                        !event.nameTaken, null, null, null, true, 0, 0, null, null, c, 0, 0, 0);
                // The refusal text appears below the field only while nameTaken is set; the field
                // itself receives the negation of nameTaken.
                if (event.nameTaken) {
                    ComposerUtils.text(TextMeasureUtils.stringResource(R.string.label_refused, c), c);
                }
                c.end(false);
                break;
            }
            // Kind 2, and any kind not handled above, lands here and draws the idle-lock choices
            // and the keep-grants checkbox.
            default: {
                ArchiveInfo archive = (ArchiveInfo) first;
                MutableState choice = (MutableState) second;
                // choice holds the selected minutes as a Number. The matching button gets one mark
                // and every other button gets the other; with chosen 15, only the third button is
                // marked.
                int chosen = ((Number) choice.getValue()).intValue();
                c.startReplaceGroup(-1400611015);
                ComposerUtils.startColumn(c, BaseModifier.INSTANCE, 4.0F);
                ComposerUtils.text(TextMeasureUtils.stringResource(R.string.idle_lock, c), c);
                for (int minutes : IDLE_MINUTES) {
                    String label = minutes == 0 ? activity.getString(R.string.idle_never) : activity.getString(R.string.idle_minutes, minutes);
                    // Each button is keyed by its minutes and, when pressed, writes those minutes
                    // into choice through StateSetter.
                    ComposerUtils.button(Integer.valueOf(minutes), new ActionLambda(new StateSetter(choice, (byte) 0), Integer.valueOf(minutes), null, (byte) 23),
                            new Config(-1400611016, false, new ComposableContent((minutes == chosen ? "\u25cf " : "\u25cb ") + label, (byte) 2)), c);
                }
                // Unlike the idle choice, the checkbox acts at once: its kind 4 callback posts the
                // new value without waiting for OK.
                FormFields.checkboxRow(archive.preserveGrants, new CardDialogs(activity, archive, null, (byte) 4), R.string.keep_grants, c, 0);
                // end(true) closes the column opened by startColumn, then end(false) closes the
                // replace group, the reverse of the order in which they were opened.
                c.end(true);
                c.end(false);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** The keep-grants checkbox: its new value is stored on the session executor. */
    @Override
    public final Object invoke(Object value) {
        // The new instance carries the value as second and keeps the same kind, so run sees a kind
        // other than 3 and takes the refresh path with that value.
        SessionManager.executor.execute(new CardDialogs(activity, first, value, kind));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The dialog of event first is closed before anything else, so with kind 3 it is already
        // gone when the deletion is queued.
        Toaster.INSTANCE.cancel(first);
        if (kind == 3) {
            SessionManager.executor.execute(this);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        android.content.Context context = activity.getApplicationContext();
        if (kind == 3) {
            // The container goes as a job of the locked session, so no open session or job uses it.
            SessionManager.runLocked(R.string.delete_failed, null, null, null, null,
                    new DispatchTask(context, ((DeleteRequest) first).archive, (byte) 20), 254);
            return;
        }
        try {
            // Forgetting the grants gives the entry a new root id, so documents granted under the old one lapse.
            SessionManager.INSTANCE.refreshLibrary((ArchiveInfo) first, (Boolean) second);
        } catch (Exception failed) {
            // Any exception from the refresh ends here as a setting_failed message and is not
            // rethrown.
            MessageDispatcher.showMessage(context.getString(R.string.setting_failed));
        }
    }
}
