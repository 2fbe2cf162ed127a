/*
 * Renders the body of one of two dialogs as a composable function taking a composer and a
 * changed-bits integer. The first constructor sets up the encrypted-copy body (mode 0) and the
 * second the unlock body (mode 1), and both fill the same fields with different meanings. invoke
 * either skips or emits a vertically scrolling column whose children depend on the stored inputs
 * and on the current values of the ValueState fields. Each conditional branch opens a group with
 * its own key and closes it, so both arms leave the same number of groups. Input callbacks are
 * created once, stored in composer slots and reused, and they write user input back into the
 * ValueStates.
 */
package unnamed;

import android.text.format.Formatter;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EncryptedCopyContent implements Function2 {
    // 0: encrypted copy dialog body, 1: unlock dialog body
    public final byte mode;
    /**
     * A File for the finished copy in mode 0; in mode 1 an ArchiveInfo whose networkRecovery flag
     * picks the read-only message.
     */
    public final Object file;
    /**
     * Mode 0: password text. Mode 1: boolean remember-password state behind the checkbox and its
     * hint.
     */
    public final ValueState passwordState;
    /**
     * ExportHost giving the status, busy flag and selected files in mode 0; UnlockPrompt in mode
     * 1.
     */
    public final Object source;
    /**
     * MainActivity in mode 0, used for size formatting and as the lock target; in mode 1 a
     * ValueState handed to the allow-writes toggle action.
     */
    public final Object activity;
    /**
     * Mode 0: confirmation text. Mode 1: boolean allow-writes choice.
     */
    public final ValueState confirmState;
    /**
     * AddProgress, possibly null, in mode 0; VolumeType in mode 1, deciding whether the
     * remember-password checkbox appears.
     */
    public final Object state;
    /**
     * StorageRoot whose phase drives the lock section in mode 0; in mode 1 the boolean
     * remember-choice state.
     */
    public final Object lockInfo;
    /**
     * Mode 0: file name text. Mode 1: password text.
     */
    public final ValueState nameState;
    /**
     * Mode 0: whether the entered name is acceptable. Mode 1: whether the archive can be written.
     */
    public final boolean nameValid;

    /**
     * Fields are final, so a change to any plain input needs a new instance; changes inside the
     * ValueStates are picked up on each invoke.
     */
    public EncryptedCopyContent(ExportHost source, AddProgress state, File file, MainActivity activity, StorageRoot lockInfo, boolean nameValid, ValueState nameState, ValueState passwordState, ValueState confirmState) {
        this.mode = 0;
        this.source = source;
        this.state = state;
        this.file = file;
        this.activity = activity;
        this.lockInfo = lockInfo;
        this.nameValid = nameValid;
        this.nameState = nameState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
    }

    /**
     * Argument order differs from the field order: activity and lockInfo receive the write-choice
     * and remember-choice states.
     */
    public EncryptedCopyContent(UnlockPrompt source, VolumeType state, boolean nameValid, ArchiveInfo file, ValueState nameState, ValueState ignoredState, ValueState passwordState, ValueState confirmState, ValueState activity, ValueState lockInfo) {
        this.mode = 1;
        this.source = source;
        this.state = state;
        this.nameValid = nameValid;
        this.file = file;
        this.nameState = nameState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.activity = activity;
        this.lockInfo = lockInfo;
    }

    @Override
    public final Object invoke(Object arg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Compared by identity with nextSlot results: a match means nothing is stored yet, so a
        // new callback is created and written with updateSlot.
        SnapshotDefault empty = ComposeSentinels.EMPTY;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Object lockInfo = this.lockInfo;
        Object activity = this.activity;
        ValueState confirmState = this.confirmState;
        ValueState passwordState = this.passwordState;
        ValueState nameState = this.nameState;
        Object file = this.file;
        Object state = this.state;
        Object source = this.source;

        switch (mode) {
            case 0:
                {
                    ExportHost host = (ExportHost) source;
                    AddProgress progress = (AddProgress) state;
                    File copyFile = (File) file;
                    MainActivity mainActivity = (MainActivity) activity;
                    StorageRoot root = (StorageRoot) lockInfo;
                    UiComposer composer = (UiComposer) arg;
                    int changed = (Integer) changedArg;

                    // shouldRun gets bit 0 of changed and whether bits 0-1 differ from 2, e.g.
                    // changed=2 gives (0, false) and changed=3 gives (1, true); when it returns
                    // false, skipToEnd jumps past the content.
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // The scroll state is remembered through the composer, so it lives across
                        // runs.
                        UiModifier columnModifier = LayoutKit.verticalScroll(emptyModifier, LayoutKit.rememberScrollState(composer));
                        // Measure policy built from ElevationSpec 10 and start alignment,
                        // remembered instead of rebuilt each run; the unlock body uses 8.
                        Elevation columnPolicy = RememberKt.rememberPair(new ElevationSpec(10.0F, new Assertions((byte) 0)), RememberScope.startAlignment, composer, 6);
                        // Key hash from the composer's compound hash at this position, stored on
                        // the node below.
                        int keyHash = Long.hashCode(composer.compoundHash);
                        ContextRef locals = composer.currentLocals();
                        UiModifier materialized = ComposeRuntime.materialize(composer, columnModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        Block nodeConstructor = UpdaterFields.nodeConstructor;
                        // Opens the column node; the matching close is endGroup(true) at the end
                        // of the branch.
                        composer.startNode();

                        // First insertion builds a new node with nodeConstructor; later runs reuse
                        // the existing one.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        // Policy, locals and key hash are set, init runs, then the modifier is
                        // set; the unlock column and the toggle row keep this same order.
                        NodeUpdater.set(UpdaterFields.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(UpdaterFields.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(UpdaterFields.setKeyHash, composer, keyHashValue);
                        NodeUpdater.init(composer, UpdaterFields.onInit);
                        NodeUpdater.set(UpdaterFields.setModifier, composer, materialized);

                        // Optional status line shown above every other state.
                        String status = (String) host.status.getValue();
                        if (status == null) {
                            composer.startGroup(74097802);
                        } else {
                            composer.startGroup(74097803);
                            TextCompose.text(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                        composer.endGroup(false);

                        // One of four states follows, in priority order: busy, finished copy,
                        // progress, then the input form.
                        if ((Boolean) host.busy.getValue()) {
                            composer.startGroup(74180263);
                            // progress.item == -1 shows the check-save text; any other value, or
                            // no progress at all, shows the saving text.
                            TextCompose.text(TextMeasureUtils.stringResource(progress != null && progress.item == -1 ? R.string.encrypted_copy_check_save
                                    : R.string.encrypted_copy_saving, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 262142);
                            ProgressViews.progressBar(progress, composer, 0);
                            composer.endGroup(false);
                        } else if (copyFile != null) {
                            composer.startGroup(74456783);
                            String name = copyFile.getName();
                            name.getClass();
                            TextCompose.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_ready, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else if (progress != null) {
                            int processed = progress.item;
                            composer.startGroup(74648642);

                            if (processed <= 0) {
                                composer.startGroup(-690327429);
                                TextCompose.text(TextMeasureUtils.stringResource(processed == 0 ? R.string.encrypted_copy_preparing
                                        : R.string.encrypted_copy_finalizing, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 0, 0, 262142);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(74865518);
                                // Arguments for add_files_progress, e.g. processed 3 of 10
                                // selected files plus progress.bytes formatted with the activity's
                                // locale.
                                Object[] formatArgs = new Object[3];
                                String sizeText = Formatter.formatFileSize(mainActivity, progress.bytes);
                                formatArgs[0] = processed;
                                formatArgs[1] = host.selectedFiles().size();
                                formatArgs[2] = sizeText;
                                sizeText.getClass();
                                TextCompose.text(TextMeasureUtils.formatStringResource(R.string.add_files_progress, formatArgs, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 0, 0, 262142);
                                composer.endGroup(false);
                            }

                            // The progress bar sits under whichever message was chosen.
                            ProgressViews.progressBar(progress, composer, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(75234232);
                            TextCompose.text(TextMeasureUtils.formatStringResource(R.string.add_files_count, new Object[]{host.selectedFiles().size()}, composer), null, 0L, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_help, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 262142);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.argon2id_compatibility, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 262142);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_limit, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 262142);

                            // Open shows the lock text and button, Locked shows nothing, and any
                            // other phase shows the working text.
                            SessionPhase sessionState = root.phase;
                            if (sessionState == SessionPhase.Open) {
                                composer.startGroup(75581928);
                                TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_lock, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, null, composer, 0, 0, 262142);
                                // The lock callback is a reference to mainActivity.lock(); it is
                                // rebuilt when the activity instance changes or nothing is stored
                                // yet, so the button calls the current activity.
                                boolean activityChanged = composer.changed(mainActivity);
                                Object lockAction = composer.nextSlot();
                                if (activityChanged || lockAction == empty) {
                                    lockAction = new MethodRef(0, mainActivity, MainActivity.class, "lock", "lock()V", 0, (byte) 9);
                                    composer.updateSlot(lockAction);
                                }
                                LayoutKit.button((Function0) (KFunction) lockAction, null, false, null, null, null, ComposeRuntime.lockLabel, composer, 805306368, 510);
                                composer.endGroup(false);
                            } else if (sessionState != SessionPhase.Locked) {
                                composer.startGroup(75835229);
                                TextCompose.text(TextMeasureUtils.stringResource(R.string.working, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                        null, composer, 0, 0, 262142);
                                composer.endGroup(false);
                            } else {
                                // Empty group keeps the group count equal across the three phases.
                                composer.startGroup(75925563);
                                composer.endGroup(false);
                            }

                            // The name setter needs no key because nameState is final for this
                            // instance.
                            String fileName = (String) nameState.getValue();
                            boolean nameValid = this.nameValid;
                            boolean nameInvalid = !nameValid;
                            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                            Object nameSetter = composer.nextSlot();
                            if (nameSetter == empty) {
                                nameSetter = new StateSetter(nameState, (byte) 0);
                                composer.updateSlot(nameSetter);
                            }
                            // nameInvalid is passed into the field and also decides whether the
                            // invalid-name message follows.
                            TextMeasureUtils.textField(fileName, (Function1) nameSetter, fillWidth, false, null, ComposeRuntime.nameLabel, null, null, nameInvalid, null, null, null, true, 0, 0,
                                    null, null, composer, 1573296, 12582912, 8249272);

                            if (!nameValid) {
                                composer.startGroup(-690277695);
                                TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_invalid_name, composer), null, 0L, 0L, null, 0L, null, 0L,
                                        0, false, 0, 0, null, composer, 0, 0, 262142);
                            } else {
                                composer.startGroup(76283675);
                            }
                            composer.endGroup(false);

                            // Password and confirmation share one paired component, each with its
                            // own remembered setter writing to passwordState and confirmState.
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.encrypted_copy_record_password, composer), null, 0L, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 0, 0, 262142);
                            String password = (String) passwordState.getValue();
                            Object passwordSetter = composer.nextSlot();
                            if (passwordSetter == empty) {
                                passwordSetter = new StateSetter(passwordState, (byte) 1);
                                composer.updateSlot(passwordSetter);
                            }
                            Function1 passwordCallback = (Function1) passwordSetter;
                            String confirmation = (String) confirmState.getValue();
                            Object confirmSetter = composer.nextSlot();
                            if (confirmSetter == empty) {
                                confirmSetter = new StateSetter(confirmState, (byte) 2);
                                composer.updateSlot(confirmSetter);
                            }
                            FormFields.passwordPair(password, passwordCallback, confirmation, (Function1) confirmSetter, 0, 0, composer, 3120, 48);
                            // Closes the idle-form group.
                            composer.endGroup(false);
                        }

                        // Closes the column node opened by startNode.
                        composer.endGroup(true);
                    } else {
                        composer.skipToEnd();
                    }

                    return unit;
                }

            default:
                {
                    // Unlock body: shared fields are read with their mode-1 meanings, e.g.
                    // nameState holds the password text here.
                    UnlockPrompt prompt = (UnlockPrompt) source;
                    VolumeType keyMode = (VolumeType) state;
                    ArchiveInfo archive = (ArchiveInfo) file;
                    ValueState writeChoiceState = (ValueState) activity;
                    ValueState rememberChoiceState = (ValueState) lockInfo;
                    UiComposer composer = (UiComposer) arg;
                    int changed = (Integer) changedArg;

                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        UiModifier columnModifier = LayoutKit.verticalScroll(emptyModifier, LayoutKit.rememberScrollState(composer));
                        // Same column setup as mode 0 but built with 8 instead of 10.
                        Elevation columnPolicy = RememberKt.rememberPair(new ElevationSpec(8.0F, new Assertions((byte) 0)), RememberScope.startAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundHash);
                        ContextRef locals = composer.currentLocals();
                        UiModifier materialized = ComposeRuntime.materialize(composer, columnModifier);
                        UiNodeDefaults.INSTANCE.getClass();
                        Block nodeConstructor = UpdaterFields.nodeConstructor;
                        composer.startNode();

                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }

                        // Setters are kept in locals because the toggle row below reuses them for
                        // its own node.
                        NodeSetter setMeasurePolicy = UpdaterFields.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeSetter setLocals = UpdaterFields.setLocals;
                        NodeUpdater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = UpdaterFields.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, keyHashValue);
                        NodeInitializer onInit = UpdaterFields.onInit;
                        NodeUpdater.init(composer, onInit);
                        NodeSetter setModifier = UpdaterFields.setModifier;
                        NodeUpdater.set(setModifier, composer, materialized);

                        // Optional message resource from the prompt; null adds nothing.
                        Number messageRes = prompt.messageRes;
                        if (messageRes == null) {
                            composer.startGroup(373135394);
                        } else {
                            composer.startGroup(373135395);
                            TextCompose.text(TextMeasureUtils.stringResource(messageRes.intValue(), composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                                    0, 262142);
                        }
                        composer.endGroup(false);

                        // Attachments get an extra help text and later skip the read-only note and
                        // the allow-writes row.
                        if (prompt.isAttachment()) {
                            composer.startGroup(1536059572);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.attachment_unlock_help, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                    0, 0, null, composer, 0, 0, 262142);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(373257411);
                            composer.endGroup(false);
                        }

                        // Password entry writes back into nameState through a setter remembered on
                        // first run.
                        String password = (String) nameState.getValue();
                        Object passwordSetter = composer.nextSlot();
                        if (passwordSetter == empty) {
                            passwordSetter = new StateSetter(nameState, (byte) 6);
                            composer.updateSlot(passwordSetter);
                        }
                        FormFields.passwordField(password, (Function1) passwordSetter, R.string.password, null, false, null, composer, 48, 56);
                        composer.startGroup(373433987);
                        composer.endGroup(false);

                        // Remember-password checkbox appears only for LEGACY and PASSWORD_ONLY key
                        // modes; other modes get an empty group.
                        if (keyMode != VolumeType.LEGACY && keyMode != VolumeType.PASSWORD_ONLY) {
                            composer.startGroup(373696867);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(373483525);
                            boolean rememberPassword = (Boolean) passwordState.getValue();
                            Object rememberSetter = composer.nextSlot();
                            if (rememberSetter == empty) {
                                rememberSetter = new StateSetter(passwordState, (byte) 7);
                                composer.updateSlot(rememberSetter);
                            }
                            FormFields.checkboxRow(rememberPassword, (Function1) rememberSetter, R.string.remember_password, composer, 48);

                            // The saved-password hint follows the checkbox value, read again from
                            // the same state.
                            if ((Boolean) passwordState.getValue()) {
                                composer.startGroup(1536071901);
                                TextCompose.text(TextMeasureUtils.stringResource(R.string.saved_password_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                                        false, 0, 0, ((TypographySet) composer.readLocal(TypographyLocals.localTypography)).smallStyle, composer, 0, 0, 131070);
                            } else {
                                composer.startGroup(373679011);
                            }
                            // First closes the hint group, then the key-mode group.
                            composer.endGroup(false);
                            composer.endGroup(false);
                        }

                        // Session-lock hint is always shown, in the small style read from the
                        // typography local.
                        String lockHint = TextMeasureUtils.stringResource(R.string.session_lock_hint, composer);
                        LocalKey typographyKey = TypographyLocals.localTypography;
                        TextCompose.text(lockHint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) composer.readLocal(typographyKey)).smallStyle, composer, 0, 0, 131070);
                        // In this mode nameValid says whether the archive can be written.
                        boolean writable = this.nameValid;

                        // Read-only note for non-attachments that cannot be written;
                        // networkRecovery picks between two messages.
                        if (!writable && !prompt.isAttachment()) {
                            composer.startGroup(373864794);
                            TextCompose.text(TextMeasureUtils.stringResource(archive.networkRecovery ? R.string.network_recovery_read_only : R.string.mixed_checkpoint_read_only,
                                    composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographySet) composer.readLocal(typographyKey)).smallStyle, composer, 0, 0,
                                    131070);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(374088707);
                            composer.endGroup(false);
                        }

                        // Allow-writes row for non-attachments only; the whole row is toggleable.
                        if (!prompt.isAttachment()) {
                            composer.startGroup(1536089948);
                            FillModifier fillWidth = SizeModifiers.fillMaxWidth;
                            // Checked only if writes are chosen and possible, e.g. confirmState
                            // true but writable false shows unchecked and disabled.
                            boolean allowWrites = (Boolean) confirmState.getValue() && writable;
                            SemanticRole role = new SemanticRole(2);
                            Object toggleAction = composer.nextSlot();
                            if (toggleAction == empty) {
                                // Toggle callback gets both writeChoiceState and confirmState,
                                // remembered once like the setters.
                                toggleAction = new ToggleAction(writeChoiceState, confirmState, (byte) 29);
                                composer.updateSlot(toggleAction);
                            }
                            // Full-width toggleable row with a minimum height of 48, enabled only
                            // when writable.
                            UiModifier rowModifier = SizeModifiers.minHeight(ToggleModifiers.toggleable(fillWidth, allowWrites, writable, role, (Function1) toggleAction, 8), 48.0F, 0.0F, 2);
                            RowAlignment rowAlignment = RememberScope.centerAlignment;
                            RowPolicy rowPolicy = RowPolicies.create(RangeUtils.horizontalStart, rowAlignment, composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundHash);
                            ContextRef rowLocals = composer.currentLocals();
                            UiModifier rowMaterialized = ComposeRuntime.materialize(composer, rowModifier);
                            // Nested row node, built with the same constructor and setter order as
                            // the column.
                            composer.startNode();

                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }

                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocals, composer, rowLocals);
                            NodeUpdater.set(setKeyHash, composer, rowKeyHash);
                            NodeUpdater.init(composer, onInit);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                            // Weighted label takes the row space left by the switch.
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.allow_writes, composer), new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, null, composer, 0, 0, 262140);
                            // Switch mirrors the row's checked and enabled values; the row's
                            // toggle action is the only callback wired here.
                            SwitchControl.show((Boolean) confirmState.getValue() && writable, null, writable, null, composer, 48);
                            // endGroup(true) closes the row node, endGroup(false) the branch
                            // group.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(374760291);
                            composer.endGroup(false);
                        }

                        // Read-only hint whenever allow-writes is off, attachments included.
                        if (!(Boolean) confirmState.getValue()) {
                            composer.startGroup(1536110808);
                            TextCompose.text(TextMeasureUtils.stringResource(R.string.read_only_hint, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypographySet) composer.readLocal(typographyKey)).smallStyle, composer, 0, 0, 131070);
                        } else {
                            composer.startGroup(374880323);
                        }
                        composer.endGroup(false);

                        // Remember-choice checkbox only when the archive is writable.
                        if (writable) {
                            composer.startGroup(1536114614);
                            boolean rememberChoice = (Boolean) rememberChoiceState.getValue();
                            Object choiceSetter = composer.nextSlot();
                            if (choiceSetter == empty) {
                                choiceSetter = new StateSetter(rememberChoiceState, (byte) 8);
                                composer.updateSlot(choiceSetter);
                            }
                            FormFields.checkboxRow(rememberChoice, (Function1) choiceSetter, R.string.remember_choice, composer, 48);
                        } else {
                            composer.startGroup(374965635);
                        }
                        composer.endGroup(false);
                        // Closes the column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToEnd();
                    }

                    return unit;
                }
        }
    }
}
