/*
 * Serves as both renderer and action for the main screen. Invoked with a composer, it draws the
 * part its kind names; invoked with no argument, it runs the action its kind names. Buttons are
 * drawn by one kind and given a fresh instance of another as their click, so kind 3 clicks into 5,
 * 7 into 9, 8 into 10 and 11 into 6. The root collects the session state, draws either the form or
 * the library, then the dialogs. The form and the unlock dialog keep their inputs in remembered
 * state arrays, passed on through first and second to the kinds that read them when clicked.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The main screen and its parts, picked by kind:
 * <ul>
 * <li>6 the root (MainActivity's content): the library, or the screen the current event asks
 * for (FlagState: the new-container form), with the dialogs on top;</li>
 * <li>1 the new-container form's top bar (FileWriterTask's back and Show, then create), 2 its body (the form);</li>
 * <li>3 the unlock dialog's confirm button, 4 the create action, 5 the unlock action;</li>
 * <li>7 the short-message dialog's OK button, 8 the edition notice's buttons, 11 the unlock dialog's
 * Cancel.</li>
 * </ul>
 * As padding it is the zero padding of a screen without system bars.
 */
public final class ScreenLambda implements Function2, Function0, ScaleProvider {
    public final MainActivity activity;
    /**
     * first and second carry whatever the kind needs: for 1 the states array and the FlagState,
     * for 2 the form body, for 3 and 5 the Message and its states, for 4 the states, and for 10 a
     * Boolean.
     */
    public final Object first;
    public final Object second;
    public final byte kind;

    public ScreenLambda(MainActivity activity, byte kind) {
        this(activity, null, null, kind);
    }

    public ScreenLambda(MainActivity activity, Object first, Object second, byte kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (kind) {
            case 1:
                formTopBar(c);
                break;
            case 2:
                ((VolumeOptionsContent) first).invoke(this, c, 0);
                break;
            case 3:
                EntryMapper.textButton(new ScreenLambda(activity, first, second, (byte) 5), null, false, null, null, null, CamMatrices.confirmButtonContent, c, 805306368, 510);
                break;
            case 7:
                EntryMapper.textButton(new ScreenLambda(activity, null, null, (byte) 9), null, false, null, null, null, CamMatrices.confirmButtonContent, c, 805306368, 510);
                break;
            case 8:
                // Confirming passes TRUE, so markEditionNoticeShown gets true. The dialog's
                // dismiss and cancel build kind 10 with FALSE.
                EntryMapper.textButton(new ScreenLambda(activity, Boolean.TRUE, null, (byte) 10), null, false, null, null, null, CamMatrices.confirmButtonContent, c, 805306368, 510);
                break;
            case 11:
                EntryMapper.textButton(new ScreenLambda(activity, null, null, (byte) 6), null, true, null, null, null,
                        ComposableContent.label(-1711320478, R.string.cancel), c, 805306368, 510);
                break;
            default:
                // Kind 6, and every kind without a case here including the action-only kinds,
                // draws the root.
                root(c);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Button and dialog actions. */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                create();
                break;
            case 5:
                unlock();
                break;
            case 6:
                // Dismissing the unlock dialog drops the request.
                MessageDispatcher.INSTANCE.setActiveEntry(null);
                break;
            case 9:
                MessageDispatcher.dismissMessage();
                break;
            case 10:
                // Boolean.TRUE.equals is false for null as well as for FALSE, so only an explicit
                // TRUE counts.
                activity.markEditionNoticeShown(Boolean.TRUE.equals(first));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private void root(Composer c) {
        MainActivity activity = this.activity;
        ExportHost host = activity.getAttachmentModel();
        StorageRoot root = (StorageRoot) collect(c, SessionManager.stateFlow()).getValue();
        collect(c, SessionManager.entries);
        // The current screen decides between the form and the library. Each branch has its own
        // group key, so their remembered states are kept apart.
        Object screen = Toaster.current();
        c.startReplaceGroup(824344950);
        if (screen instanceof FlagState) {
            c.startReplaceGroup(824344951);
            form(c, (FlagState) screen, root);
        } else {
            c.startReplaceGroup(824344952);
            library(c, host, root);
        }
        c.end(false);
        // Dialogs are drawn outside the branch group, so they stay in place whichever screen is
        // shown.
        dialogs(c, root);
        c.end(false);
    }

    /** flow.collectAsState(): a state the runtime watches, fed by a launched effect that collects the flow. */
    private static ParcelableMutableState collect(Composer c, StateFlow flow) {
        // The remembered slot is positional: each collect call takes the next one, so the calls in
        // root must keep their order. The first composition seeds the state with the flow's
        // current value.
        Object state = c.rememberedValue();
        if (state == ComposeSentinels.EMPTY) {
            state = AppHelpers.stateOf(flow.getValue());
            c.updateRememberedValue(state);
        }
        ParcelableMutableState target = (ParcelableMutableState) state;
        // The effect (keyed by the flow) collects it into the state; each write schedules a redraw.
        AppUtils.launchedEffect((Function2) (scope, k) -> flow.collect((value, k2) -> {
            target.setValue(value);
            return Unit.INSTANCE;
        }, (kotlin.coroutines.Continuation) k), (UiComposer) c, flow);
        return target;
    }

    /** The container with this id, if the library has it. */
    public static ArchiveInfo container(String id) {
        // A linear scan over the library. With duplicate ids the first match wins, and a null or
        // unknown id gives null.
        if (id == null) {
            return null;
        }
        for (Object entry : LibraryManager.getContainers()) {
            if (id.equals(((ArchiveInfo) entry).id)) {
                return (ArchiveInfo) entry;
            }
        }
        return null;
    }

    private void library(Composer c, ExportHost host, StorageRoot root) {
        MainActivity activity = this.activity;
        ComposerUtils.startColumn(c, EntryMapper.verticalScroll(BaseModifier.INSTANCE, EntryMapper.rememberScrollState(c)), 12.0F);

        // Top bar: the app's name; while a container is open, its browse and menu actions, otherwise the library's menu.
        ComposerUtils.startRow(c, BaseModifier.INSTANCE);
        TextCompose.text(TextMeasureUtils.stringResource(R.string.app_name, c), new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262140);
        // The open container's actions need both the Open phase and a rootId. Open without a
        // rootId still shows the library menu.
        if (root.phase == SessionPhase.Open && root.rootId != null) {
            c.startReplaceGroup(-1452807101);
            new FileWriterTask(activity, root.rootId, root, (byte) 4).invoke(null, c, 0);
        } else {
            c.startReplaceGroup(-1452807102);
            LibraryMenu.INSTANCE.show(activity, root, c);
        }
        c.end(false);
        c.end(true);

        // The session: the open container, or what the session is doing, or why it failed.
        ArchiveInfo open = container(root.containerId);
        // The branches are tried in order. Open with its container found shows that container.
        // Unlocking shows its label. Any phase other than Locked and Open shows the title or the
        // working label. Otherwise the error is shown, if there is one. So Open with no matching
        // container in the library falls through to the error line.
        if (root.phase == SessionPhase.Open && open != null) {
            c.startReplaceGroup(-1452807103);
            new ComposeLambda(activity, open, root, 0, (byte) 6).invoke(c, 0);
        } else if (root.phase == SessionPhase.Unlocking) {
            c.startReplaceGroup(-1452807104);
            ComposerUtils.text(TextMeasureUtils.stringResource(R.string.unlocking, c), c);
        } else if (root.phase != SessionPhase.Locked && root.phase != SessionPhase.Open) {
            c.startReplaceGroup(-1452807105);
            ComposerUtils.text(root.title != null ? root.title : TextMeasureUtils.stringResource(R.string.working, c), c);
        } else if (root.error != null) {
            c.startReplaceGroup(-1452807106);
            ComposerUtils.text(root.error, c);
        } else {
            c.startReplaceGroup(-1452807107);
        }
        c.end(false);

        // The add panel, while files or a folder wait or their result is shown.
        List pending = host.getPendingUris();
        boolean folder = host.targetFolder.getValue() != null;
        // The panel appears when any of four things holds: files pending, a folder chosen, an
        // export result, or an import summary.
        if (!pending.isEmpty() || folder || host.exportResult.getValue() != null || host.importSummary.getValue() != null) {
            c.startReplaceGroup(-1452807108);
            // The expanded flag is remembered inside the panel's group and starts collapsed the
            // first time the panel is drawn.
            Object expanded = c.rememberedValue();
            if (expanded == ComposeSentinels.EMPTY) {
                expanded = AppHelpers.stateOf(Boolean.FALSE);
                c.updateRememberedValue(expanded);
            }
            String selectedId = (String) host.selectedId.getValue();
            // The panel's selection is the host's selectedId when set, otherwise the open
            // container. container returns null if neither is in the library.
            ArchiveInfo selection = container(selectedId != null ? selectedId : root.containerId);
            new AddPanelContent(folder, (ExportResult) host.exportResult.getValue(), (ErrorState) host.importSummary.getValue(), host.getProgress(), activity,
                    pending.size(), root, host, (String) host.decryptingId.getValue(), LibraryManager.getContainers(), false, selection, (MutableState) expanded)
                    .invoke(c, 0);
        } else {
            c.startReplaceGroup(-1452807109);
        }
        c.end(false);

        // A received container being copied into the library.
        if ((Boolean) host.copyPending.getValue()) {
            c.startReplaceGroup(-1452807110);
            new ComposeLambda(host.getProgress(), host, activity, (byte) 0).invoke(c, 0);
        } else {
            c.startReplaceGroup(-1452807111);
        }
        c.end(false);

        // The library's containers.
        new ComposeLambda(RememberScope.COLUMN, activity, root, 0).invoke(c, 0);

        // Main actions: files for an encrypted copy (or for the open container), a new container.
        ComposerUtils.startRow(c, BaseModifier.INSTANCE);
        // The two main actions are offered only while the session is Locked; any other phase
        // leaves the row empty.
        if (root.phase == SessionPhase.Locked) {
            c.startReplaceGroup(-1452807112);
            ComposerUtils.button(activity, new ActivityAction(activity, (byte) 23), ComposableContent.label(-1452807113, R.string.add_files_originals), c);
            ComposerUtils.button(activity, new DefaultLocalProvider((byte) 17), ComposableContent.label(-1452807114, R.string.new_container), c);
        } else {
            c.startReplaceGroup(-1452807115);
        }
        c.end(false);
        c.end(true);

        c.end(true);
    }

    /** The library's containers that are not open, each with its open button. */
    public static void cards(MainActivity activity, StorageRoot root, Composer c) {
        c.startReplaceGroup(-1189335042);
        for (Object entry : LibraryManager.getContainers()) {
            ArchiveInfo archive = (ArchiveInfo) entry;
            // While a container is open its card is left out, since the session area above already
            // shows it.
            if (root.phase == SessionPhase.Open && archive.id.equals(root.containerId)) {
                continue;
            }
            new ComposeLambda(activity, archive, null, 0, (byte) 7).invoke(c, 0);
        }
        c.end(false);
    }

    private void dialogs(Composer c, StorageRoot root) {
        MainActivity activity = this.activity;
        AppUtils.activityDialogs(activity, (UiComposer) c, 0);
        CardDialogs.show(activity, c);
        LibraryScreen.show(activity, c);
        KeyDialogs.show(activity, c);

        // At most one of the unlock dialog or the edition notice is drawn, chosen by the type of
        // the available entry.
        ActivityRef entry = activity.getAvailableEntry();
        if (entry instanceof Message) {
            c.startReplaceGroup(-1711320465);
            unlockDialog(c, (Message) entry);
        } else if (entry instanceof EditionCheckTask) {
            c.startReplaceGroup(-1711320466);
            DialogComponents.alertDialog(new ScreenLambda(activity, Boolean.FALSE, null, (byte) 10),
                    new Config(-1711320467, false, new ScreenLambda(activity, (byte) 8)), null,
                    new Config(-1711320490, false, new CardDialogs(activity, new ScreenLambda(activity, Boolean.FALSE, null, (byte) 10),
                            ComposableContent.label(-1711320491, R.string.cancel), (byte) 0)), null,
                    new Config(-1711320468, false, new ComposableContent(activity.getString(R.string.edition_notice,
                            activity.getString(R.string.peer_edition_name)), (byte) 2)), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
        } else {
            c.startReplaceGroup(-1711320469);
        }
        c.end(false);

        String message = MessageDispatcher.currentMessage();
        // The short-message dialog's OK button and its dismiss both run kind 9, which dismisses
        // the current message.
        if (message != null) {
            c.startReplaceGroup(-1711320470);
            DialogComponents.alertDialog(new ScreenLambda(activity, null, null, (byte) 9),
                    new Config(-1711320471, false, new ScreenLambda(activity, (byte) 7)), null, null, null,
                    new Config(-1711320472, false, new ComposableContent(message, (byte) 2)), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
        } else {
            c.startReplaceGroup(-1711320473);
        }
        c.end(false);
    }

    /**
     * The unlock dialog of a request: password, remember password (when the container's type
     * allows it), allow changes (only when the container may be written) and remember that choice. Its states live as long as the request.
     */
    private void unlockDialog(Composer c, Message message) {
        ArchiveInfo archive = message.archive;
        // A container under network recovery, or a request for an attachment, is never offered
        // changes. Allow changes starts true only when the container is writable and not readOnly.
        boolean writable = !archive.networkRecovery && !message.isAttachment();
        boolean changed = c.changed(message);
        Object states = c.rememberedValue();
        // c.changed is true when a different request arrives. The states are then rebuilt, so a
        // password typed for one request never carries over to the next.
        if (changed || states == ComposeSentinels.EMPTY) {
            // Slots: 0 password, 1 remember password, 2 allow changes, 3 and 4 the two flags that
            // must both be set to remember the choice, and 5 the container type.
            states = new ParcelableMutableState[] {
                AppHelpers.stateOf(""),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(writable && !archive.readOnly),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(null)
            };
            c.updateRememberedValue(states);
        }
        ParcelableMutableState[] s = (ParcelableMutableState[]) states;
        // The container's type is read from its header in the background while the dialog is open;
        // remember password is offered once it is known to allow it.
        AppUtils.launchedEffect(new MultiStateSuspendLambda(activity, new ActivityParams(archive), s[5], null, (byte) 7), (UiComposer) c, message);
        // The body reads slot 5 as the container type. The header-reading effect above fills it
        // once per request, because that effect is keyed by the message.
        EncryptedCopyContent body = new EncryptedCopyContent(message, (VolumeType) s[5].getValue(), writable, archive, s[0], null, s[1], s[2], s[3], s[4]);
        // The confirm button (kind 3) carries the message and this states array, which its click,
        // kind 5, reads in unlock. Dismissing runs kind 6.
        DialogComponents.alertDialog(new ScreenLambda(activity, null, null, (byte) 6),
                new Config(-1711320474, false, new ScreenLambda(activity, message, states, (byte) 3)), null,
                new Config(-1711320475, false, new ScreenLambda(activity, (byte) 11)),
                new Config(-1711320476, false, new ComposableContent(archive, (byte) 0)),
                new Config(-1711320477, false, body), null, 0L, 0L, 0L, 0L, null, c, 0, 0);
    }

    /**
     * Opens the container of the unlock dialog with the entered password, on the session executor.
     * The dialog closes at once; a failure shows in the session's error line. Once open, a
     * remembered password is sealed into the library entry and a remembered allow-changes choice
     * stored with it (a failure there shows "setting failed").
     */
    private void unlock() {
        Message message = (Message) first;
        ParcelableMutableState[] s = (ParcelableMutableState[]) second;
        final Context context = activity.getApplicationContext();
        final ArchiveInfo archive = message.archive;
        // All inputs are read on the UI thread before the states are cleared, and the password
        // leaves as UTF-8 bytes.
        final byte[] password = ((String) s[0].getValue()).getBytes(StandardCharsets.UTF_8);
        final boolean rememberPassword = (Boolean) s[1].getValue();
        final boolean allowWrites = (Boolean) s[2].getValue();
        final boolean rememberChoice = (Boolean) s[3].getValue() && (Boolean) s[4].getValue();
        // The password field is emptied and the request dropped at once, before the background
        // unlock starts.
        s[0].setValue("");
        MessageDispatcher.INSTANCE.setActiveEntry(null);
        SessionManager.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The copy kept for sealing is separate from the array handed to unlock. It is
                // zeroed in finally, whatever the outcome.
                byte[] kept = rememberPassword ? password.clone() : null;
                try {
                    if (!VolumeOps.unlock(context, archive, password, null, allowWrites, false, false, null)) {
                        // A false answer from unlock skips both remembering steps.
                        return;
                    }
                    if (kept != null) {
                        LibraryManager.INSTANCE.setLabel(context, archive, VolumeOps.seal(archive.id, kept));
                    }
                    if (rememberChoice) {
                        LibraryManager.INSTANCE.updateContainer(context, archive.id, new ToggleAction((byte) 3, allowWrites));
                    }
                } catch (Exception e) {
                    // The catch covers the unlock, the seal and the container update alike, so a
                    // failure in any of them shows the same message.
                    MessageDispatcher.showMessage(context.getString(R.string.setting_failed));
                } finally {
                    if (kept != null) {
                        Arrays.fill(kept, (byte) 0);
                    }
                }
            }
        });
    }

    /** The new-container form, with its states kept while the form is shown. */
    private void form(Composer c, FlagState flag, StorageRoot root) {
        MainActivity activity = this.activity;
        Object states = c.rememberedValue();
        if (states == ComposeSentinels.EMPTY) {
            // Slots: 0 label, 1 algorithm pair (its first is the numeric code), 4 size text, 5
            // size in GiB, 7 and 8 password and confirmation, 9 protection (on by default), and 10
            // the fast option. create reads slot 2 negated and slot 3 as given.
            states = new ParcelableMutableState[] {
                AppHelpers.stateOf(""),
                AppHelpers.stateOf(FileUtils.ALGORITHMS.get(0)),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(""),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(Boolean.FALSE),
                AppHelpers.stateOf(""),
                AppHelpers.stateOf(""),
                AppHelpers.stateOf(Boolean.TRUE),
                AppHelpers.stateOf(Boolean.FALSE)
            };
            c.updateRememberedValue(states);
        }
        ParcelableMutableState[] s = (ParcelableMutableState[]) states;
        // While the session runs a job the form is shown busy; the same flag goes to both of the
        // body's busy parameters.
        boolean busy = root.phase == SessionPhase.Job;
        // Free space in bytes of the app's files directory, read again on each draw.
        long available = activity.getFilesDir().getUsableSpace();
        VolumeOptionsContent body = new VolumeOptionsContent(flag.withExtras,
                ComposableContent.label(-1452807116, R.string.container_details),
                ComposableContent.label(-1452807117, R.string.filesystem_hint),
                busy, busy, s[0], s[1], s[2], s[3], s[4], activity, available, s[5], s[6], s[7], s[8], s[9], s[10]);
        // The body is drawn through kind 2 and the top bar through kind 1, which receives the
        // states and the flag. This instance serves as the padding.
        ScreenLayouts.frame(new ScreenLambda(activity, body, null, (byte) 2),
                new Config(-1452807118, false, new ScreenLambda(activity, states, flag, (byte) 1)), this, c, 0);
    }

    private void formTopBar(Composer c) {
        ComposerUtils.startRow(c, BaseModifier.INSTANCE);
        // Here second holds the FlagState and first the states array, which the create button
        // passes on to kind 4.
        new FileWriterTask(activity, second, activity.getString(R.string.cancel), (byte) 5).invoke(null, c, 0);
        ComposerUtils.button(first, new ScreenLambda(activity, first, null, (byte) 4), CamMatrices.confirmButtonContent, c);
        c.end(true);
    }

    /**
     * Creates the container of the form (on the session executor, as the session's job): the label
     * must be given, the size (MiB or GiB) positive and, with protection, the password confirmed.
     * On success the library is shown again.
     */
    private void create() {
        ParcelableMutableState[] s = (ParcelableMutableState[]) first;
        final Context context = activity.getApplicationContext();
        String label = ((String) s[0].getValue()).trim();
        String sizeText = (String) s[4].getValue();
        boolean protect = (Boolean) s[9].getValue();
        String password = (String) s[7].getValue();
        // Input is rejected before anything runs when the trimmed label is empty, the size text is
        // empty, or, with protection on, the password is empty or differs from the confirmation.
        if (label.isEmpty() || sizeText.isEmpty() || (protect && (password.isEmpty() || !password.equals(s[8].getValue())))) {
            MessageDispatcher.showMessage(activity.getString(R.string.error_invalid));
            return;
        }
        // The size text is in MiB, or in GiB when slot 5 is set. For example, "512" gives 512 <<
        // 20 = 536870912 bytes, and "4" with GiB gives 4 << 30 = 4294967296.
        long size = Long.parseLong(sizeText) << ((Boolean) s[5].getValue() ? 30 : 20);
        int code = ((Number) ((Pair) s[1].getValue()).getFirst()).intValue();
        // Without protection the key is an empty array, so the zeroing below has nothing to clear.
        final byte[] key = protect ? password.getBytes(StandardCharsets.UTF_8) : new byte[0];
        final VolumeParams params = new VolumeParams(label, (Boolean) s[3].getValue(), size, key, code, !(Boolean) s[2].getValue(),
                (Boolean) s[10].getValue() ? "fast" : null);
        // Both password fields are cleared once the key bytes have been taken.
        s[7].setValue("");
        s[8].setValue("");
        SessionManager.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (SessionManager.runLocked(R.string.create_failed, context.getString(R.string.working), null, null, null,
                            new SwitchTask(context, params, null, (byte) 14), 254)) {
                        context.getMainExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the main thread, the form is closed only if it is still
                                // the current screen, so a screen opened meanwhile is kept.
                                if (Toaster.current() instanceof FlagState) {
                                    Toaster.set(null);
                                }
                            }
                        });
                    }
                } finally {
                    // The key is zeroed only after runLocked has returned, on success or failure.
                    Arrays.fill(key, (byte) 0);
                }
            }
        });
    }

    @Override
    public final float getStartScale(LayoutDirection layoutDirection) {
        return 0.0F;
    }

    @Override
    public final float getEndScale(LayoutDirection layoutDirection) {
        return 0.0F;
    }

    @Override
    public final float getMinScale() {
        return 0.0F;
    }

    @Override
    public final float getMaxScale() {
        return 0.0F;
    }
}
