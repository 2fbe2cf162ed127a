/*
 * A two-argument callback whose kind byte picks one of fourteen behaviours, from 0 to 12 plus a
 * default. The first, second and third fields hold captured values whose types depend on kind.
 * Most UI kinds take a Composer and change flags, skip work when shouldExecute says so, and
 * otherwise emit a layout node or call a composable helper. Kinds 4, 5 and 12 reuse the same
 * signature for other work: creating a file and advancing a name counter, reporting export
 * progress, and applying a scroll delta. The constructors differ only in which slot each captured
 * value is stored in.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.Formatter;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ComposeLambda implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 10. unusedType and unusedState are dropped; third holds the state that
     * case 10 reads as the password field value.
     */
    public ComposeLambda(CheckResult first, RepairStatus second, VolumeType unusedType, MutableState unusedState, MutableState third) {
        this.kind = 10;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ComposeLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the four-argument form; the int is ignored.
     */
    public ComposeLambda(Object first, Object second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 2. The volume goes into second and the activity into third, matching the
     * casts in case 2.
     */
    public ComposeLambda(RememberScope scope, MainActivity activity, StorageRoot volume, int unused) {
        this.kind = 2;
        this.first = scope;
        this.third = activity;
        this.second = volume;
    }

    /**
     * Puts the activity in third and the archive in first, where the activity-taking cases read
     * them; the int is ignored.
     */
    public ComposeLambda(MainActivity activity, ArchiveInfo archive, Object second, int unused, byte kind) {
        this.kind = kind;
        this.third = activity;
        this.first = archive;
        this.second = second;
    }

    public ComposeLambda(MainActivity activity, Object first, MutableState second, byte kind) {
        this.kind = kind;
        this.third = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        // Every captured field is copied into a local first, and each case casts only the ones it
        // needs.
        byte b = kind;
        BaseModifier companion = BaseModifier.INSTANCE;
        SnapshotDefault snapshotDefault = ComposeSentinels.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object obj = third;
        Object obj2 = second;
        Object obj3 = first;
        switch (b) {
            case 0:
                {
                    AddProgress addProgress = (AddProgress) obj3;
                    ProgressListener progressListener = (ProgressListener) obj2;
                    MainActivity mainActivity = (MainActivity) obj;
                    Composer composer2 = (Composer) composer;
                    int intValue = ((Integer) intArg).intValue();
                    // The second argument is false only when the low two bits equal 2. For example
                    // 6 gives 2, so false, and 3 gives 3, so true. When shouldExecute returns
                    // false the whole column is skipped with skipToGroupEnd.
                    if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        Modifier scrollModifier = EntryMapper.verticalScroll(companion, EntryMapper.rememberScrollState(composer2));
                        ColumnMeasurePolicy measurePolicy = RememberKt.rememberPair(new SpacedArrangement(8.0F, new Assertions((byte) 0)), RememberScope.columnAlignment, composer2, 6);
                        // Long.hashCode folds the 64-bit key into an int by XOR-ing its high and
                        // low halves.
                        int keyHash = Long.hashCode(composer2.compoundKeyHash);
                        LocalMap localMap = composer2.currentLocalMap();
                        Modifier modifier = ComposeRuntime.materializeModifier(composer2, scrollModifier);
                        NodeFactory nodeFactory = UiNodeSetters.constructor;
                        // A fresh node is created only while the composer is inserting; otherwise
                        // the existing node is reused. Either way it stays open until end(true)
                        // below.
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        // The measure policy, locals, key hash and modifier are applied to the
                        // node just opened, so they must come after createNode or useNode.
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer2, measurePolicy);
                        NodeUpdater.set(UiNodeSetters.setLocalMap, composer2, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(UiNodeSetters.setKeyHash, composer2, boxedKeyHash);
                        NodeUpdater.update(composer2, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(UiNodeSetters.setModifier, composer2, modifier);
                        // A null progress shows the note and an optional message; otherwise the
                        // formatted byte count and a progress indicator are shown.
                        if (addProgress == null) {
                            composer2.startReplaceGroup(671547809);
                            String note = TextMeasureUtils.stringResource(R.string.attachment_note, composer2);
                            TextLabel.render(note, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                            String message = (String) progressListener.message.getValue();
                            if (message == null) {
                                // An empty group is still opened for a null message, so both
                                // branches leave the same group structure.
                                composer2.startReplaceGroup(671651038);
                                composer2.end(false);
                            } else {
                                composer2.startReplaceGroup(671651039);
                                TextLabel.render(message, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                                composer2.end(false);
                            }
                            // Closes the group opened for the no-progress branch.
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(671696051);
                            Object[] formatArgs = new Object[1];
                            // Formats the raw byte count into a human-readable size, using the
                            // activity as the Context.
                            formatArgs[0] = Formatter.formatFileSize(mainActivity, addProgress.bytes);
                            String progressText = TextMeasureUtils.formattedStringResource(R.string.attachment_progress, formatArgs, composer2);
                            TextLabel.render(progressText, null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                            AppUtils.renderProgress(addProgress, composer2, 0);
                            composer2.end(false);
                        }
                        // Closes the node opened by startReusableNode; true marks it as a node
                        // end, while the replace groups close with false.
                        composer2.end(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Modifier modifier2 = (Modifier) obj3;
                    MutableState nameState = (MutableState) obj2;
                    Config addHeader = (Config) obj;
                    Composer nameComposer = (Composer) composer;
                    int changed = ((Integer) intArg).intValue();
                    if (nameComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The StateSetter is built only on the first composition, when
                        // rememberedValue returns the EMPTY sentinel, and is then stored for
                        // reuse.
                        Object setter = nameComposer.rememberedValue();
                        if (setter == snapshotDefault) {
                            setter = new StateSetter(nameState, (byte) 3);
                            nameComposer.updateRememberedValue(setter);
                        }
                        Modifier textFieldMod = ObjectsUtil.observe(modifier2, (Function1) setter);
                        // Measures the box with the box alignment. addHeader is then run as its
                        // content with flags 0.
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(RememberScope.boxAlignment, true);
                        int keyHash = Long.hashCode(nameComposer.compoundKeyHash);
                        LocalMap localMap = nameComposer.currentLocalMap();
                        Modifier modifier = ComposeRuntime.materializeModifier(nameComposer, textFieldMod);
                        NodeFactory nodeFactory = UiNodeSetters.constructor;
                        nameComposer.startReusableNode();
                        if (nameComposer.inserting) {
                            nameComposer.createNode(nodeFactory);
                        } else {
                            nameComposer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, nameComposer, measurePolicy);
                        NodeUpdater.set(UiNodeSetters.setLocalMap, nameComposer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(UiNodeSetters.setKeyHash, nameComposer, boxedKeyHash);
                        NodeUpdater.update(nameComposer, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(UiNodeSetters.setModifier, nameComposer, modifier);
                        addHeader.invoke(nameComposer, 0);
                        nameComposer.end(true);
                    } else {
                        nameComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    RememberScope cards = (RememberScope) obj3;
                    MainActivity mainActivity2 = (MainActivity) obj;
                    StorageRoot storageRoot2 = (StorageRoot) obj2;
                    Composer composer3 = (Composer) composer;
                    // intArg is ignored here; the helper is re-run with fixed flags passed through
                    // updateChangedFlags. Cases 3, 6 and 7 and the default do the same.
                    cards.render(mainActivity2, storageRoot2, composer3, TextMeasureUtils.updateChangedFlags(393));
                    break;
                }
            case 3:
                {
                    Modifier modifier3 = (Modifier) obj3;
                    ProgressState ps = (ProgressState) obj2;
                    Config top = (Config) obj;
                    Composer progressComposer = (Composer) composer;
                    ComposeRuntime.progressLayout(modifier3, ps, top, progressComposer, TextMeasureUtils.updateChangedFlags(385));
                    break;
                }
            case 4:
                {
                    WorkerClient client = (WorkerClient) obj3;
                    Map nameCounters = (LinkedHashMap) obj2;
                    String counterKey = (String) obj;
                    // For this kind the first argument carries a String path and the second an
                    // Integer counter rather than Composer flags.
                    String candidatePath = (String) composer;
                    int counter = ((Integer) intArg).intValue();
                    // Cancellation is checked before the file is created.
                    FileUtils2.throwIfCancelled();
                    client.createFile(candidatePath);
                    // The counter wraps at 100: a previous value of 42 stores 43, and 99 stores 0.
                    // Re-putting an existing key keeps its original LinkedHashMap insertion
                    // position.
                    nameCounters.put(counterKey, Integer.valueOf((counter + 1) % 100));
                    break;
                }
            case 5:
                {
                    Ref.IntRef checked = (Ref.IntRef) obj3;
                    Ref.LongRef lastUpdate = (Ref.LongRef) obj2;
                    Context context = (Context) obj;
                    // For this kind the first argument is the running item count, and the second
                    // is a nullable AddProgress.
                    Integer total = (Integer) composer;
                    int done = total.intValue();
                    AddProgress ap = (AddProgress) intArg;
                    // The count is written before the throttle check, so even throttled calls keep
                    // it current.
                    checked.element = done;
                    long currentTime = SystemClock.elapsedRealtime();
                    // Byte progress updates are throttled to one every 250 ms.
                    if (ap != null && ap.bytes != 0 && currentTime - lastUpdate.element < 250) {
                        break;
                    }
                    // The timestamp is updated only for calls that actually post a message.
                    lastUpdate.element = currentTime;
                    long expected = ap != null ? ap.total : 0;
                    String message;
                    // Without a positive expected total only the count is shown. Otherwise a
                    // negative item index picks the checking text and any other index picks the
                    // copying text.
                    if (ap == null || expected <= 0) {
                        message = context.getString(R.string.library_export_count, total);
                    } else {
                        message = context.getString(ap.item < 0 ? R.string.library_export_checking : R.string.library_export_copying, total, Formatter.formatFileSize(context, ap.bytes), Formatter.formatFileSize(context, expected));
                    }
                    // The fraction is computed in double and then narrowed to Float. Example: 512
                    // bytes of 2048 gives 0.25. It is null whenever the count-only message was
                    // chosen.
                    Float progress2 = (ap != null && expected > 0) ? Float.valueOf((float) (((double) ap.bytes) / ((double) expected))) : null;
                    SessionManager.instance.setJobProgress(message, progress2);
                    break;
                }
            case 6:
                {
                    MainActivity mainActivity3 = (MainActivity) obj;
                    ArchiveInfo archiveInfo = (ArchiveInfo) obj3;
                    StorageRoot storageRoot = (StorageRoot) obj2;
                    Composer composer4 = (Composer) composer;
                    ComposerUtils.storageSection(mainActivity3, archiveInfo, storageRoot, composer4, TextMeasureUtils.updateChangedFlags(9));
                    break;
                }
            case 7:
                {
                    MainActivity mainActivity4 = (MainActivity) obj;
                    ArchiveInfo archiveInfo2 = (ArchiveInfo) obj3;
                    VolumeType volumeType = (VolumeType) obj2;
                    Composer composer5 = (Composer) composer;
                    ComposerUtils.volumeSection(mainActivity4, archiveInfo2, volumeType, composer5, TextMeasureUtils.updateChangedFlags(9));
                    break;
                }
            case 8:
                {
                    MainActivity mainActivity5 = (MainActivity) obj;
                    ArchiveInfo archiveInfo3 = (ArchiveInfo) obj3;
                    MutableState ms = (MutableState) obj2;
                    Composer imeComposer = (Composer) composer;
                    int volumes = ((Integer) intArg).intValue();
                    if (imeComposer.shouldExecute(volumes & 1, (volumes & 3) != 2)) {
                        // The non-short-circuit | evaluates both changed checks on every pass, and
                        // the action is rebuilt if either reports a change or nothing is
                        // remembered yet. Cases 9 and 11 use the same pattern.
                        boolean add = imeComposer.changed(mainActivity5) | imeComposer.changed(archiveInfo3);
                        Object cryptoLoaded = imeComposer.rememberedValue();
                        // ms is not part of this check, so the remembered action keeps whichever
                        // state it was built with until the activity or archive changes.
                        if (add || cryptoLoaded == snapshotDefault) {
                            cryptoLoaded = new ArchiveAction(mainActivity5, archiveInfo3, ms, (byte) 0);
                            imeComposer.updateRememberedValue(cryptoLoaded);
                        }
                        EntryMapper.textButton((Function0) cryptoLoaded, null, false, null, null, null, CamMatrices.archiveButtonContent, imeComposer, 805306368, 510);
                    } else {
                        imeComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    MainActivity mainActivity6 = (MainActivity) obj;
                    SelectedEntry locale = (SelectedEntry) obj3;
                    MutableState mutableState = (MutableState) obj2;
                    Composer composer6 = (Composer) composer;
                    int iMEMode = ((Integer) intArg).intValue();
                    if (composer6.shouldExecute(iMEMode & 1, (iMEMode & 3) != 2)) {
                        boolean b7 = composer6.changed(mainActivity6) | composer6.changed(locale);
                        Object show = composer6.rememberedValue();
                        if (b7 || show == snapshotDefault) {
                            show = new DialogAction(mainActivity6, locale, mutableState, (byte) 18);
                            composer6.updateRememberedValue(show);
                        }
                        EntryMapper.textButton((Function0) show, null, false, null, null, null, CamMatrices.entryButtonContent, composer6, 805306368, 510);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    CheckResult result = (CheckResult) obj3;
                    RepairStatus repairStatus = (RepairStatus) obj2;
                    MutableState passwordState = (MutableState) obj;
                    Composer checkComposer = (Composer) composer;
                    int changed = ((Integer) intArg).intValue();
                    if (checkComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Modifier scrollModifier = EntryMapper.verticalScroll(companion, EntryMapper.rememberScrollState(checkComposer));
                        ColumnMeasurePolicy measurePolicy = RememberKt.rememberPair(new SpacedArrangement(12.0F, new Assertions((byte) 0)), RememberScope.columnAlignment, checkComposer, 6);
                        int keyHash = Long.hashCode(checkComposer.compoundKeyHash);
                        LocalMap localMap = checkComposer.currentLocalMap();
                        Modifier modifier = ComposeRuntime.materializeModifier(checkComposer, scrollModifier);
                        NodeFactory nodeFactory = UiNodeSetters.constructor;
                        checkComposer.startReusableNode();
                        if (checkComposer.inserting) {
                            checkComposer.createNode(nodeFactory);
                        } else {
                            checkComposer.useNode();
                        }
                        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, checkComposer, measurePolicy);
                        NodeUpdater.set(UiNodeSetters.setLocalMap, checkComposer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeUpdater.set(UiNodeSetters.setKeyHash, checkComposer, boxedKeyHash);
                        NodeUpdater.update(checkComposer, UiNodeSetters.applyKeyHash);
                        NodeUpdater.set(UiNodeSetters.setModifier, checkComposer, modifier);
                        // With no result only the intro text is shown; otherwise a heading, the
                        // report and a warning follow.
                        if (result == null) {
                            checkComposer.startReplaceGroup(2018128257);
                            TextLabel.render(TextMeasureUtils.stringResource(R.string.check_intro, checkComposer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, checkComposer, 0, 0, 262142);
                            checkComposer.end(false);
                        } else {
                            int problemCount = result.problemCount;
                            checkComposer.startReplaceGroup(2018240167);
                            // The heading is chosen in this order: a started repair shows the
                            // remaining text. Otherwise condition 2 with no problems shows the
                            // journal text, condition 1 with no problems shows the unclean text,
                            // and anything else shows the found text. Example: not started,
                            // condition 1 and 0 problems: the first test is true and the second is
                            // false, so the unclean text is shown.
                            TextLabel.render(TextMeasureUtils.stringResource((repairStatus.started ? R.string.repair_remaining : (result.condition != 2 || problemCount != 0) ? (result.condition != 1 || problemCount != 0) ? R.string.repair_found : R.string.repair_unclean : R.string.repair_journal), checkComposer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, checkComposer, 0, 0, 262142);
                            // The report is passed through PathUtils.truncate with 16000 before
                            // display.
                            String report = PathUtils.truncate(result.report, 16000);
                            // Height is limited to between 0 and 200, so a long report scrolls
                            // inside its own box rather than stretching the column.
                            Modifier reportModifier = EntryMapper.verticalScroll(SizeModifiers.heightIn(companion, 0.0F, 200.0F, 1), EntryMapper.rememberScrollState(checkComposer));
                            TextMeasureRequest bodyStyle = ((TextStyles) checkComposer.consume(TextStyleLocals.current)).body;
                            // The report is drawn in a monospace family over the theme's body
                            // style.
                            TextLabel.render(report, reportModifier, 0, 0, FontFamilies.monospace, 0, null, 0, 0, false, 0, 0, bodyStyle, checkComposer, 0, 0, 130940);
                            TextLabel.render(TextMeasureUtils.stringResource(R.string.repair_warning, checkComposer), null, 0, 0, null, 0, null, 0, 0, false, 0, 0, null, checkComposer, 0, 0, 262142);
                            checkComposer.end(false);
                        }
                        String value = (String) passwordState.getValue();
                        Object setter = checkComposer.rememberedValue();
                        // The setter is remembered once, while the field value is re-read from passwordState
                        // on every composition.
                        if (setter == snapshotDefault) {
                            setter = new StateSetter(passwordState, (byte) 9);
                            checkComposer.updateRememberedValue(setter);
                        }
                        ComposerUtils.passwordField(value, (Function1) setter, R.string.password, null, false, null, checkComposer, 48, 56);
                        // An empty group with a fixed key keeps the group layout the same on every
                        // composition.
                        checkComposer.startReplaceGroup(2019258579);
                        checkComposer.end(false);
                        checkComposer.end(true);
                    } else {
                        checkComposer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    MainActivity mainActivity7 = (MainActivity) obj;
                    ArchiveInfo archiveInfo4 = (ArchiveInfo) obj3;
                    VisibleItemInfo actions = (VisibleItemInfo) obj2;
                    Composer composer7 = (Composer) composer;
                    int changed = ((Integer) intArg).intValue();
                    if (composer7.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        boolean rebuild = composer7.changed(mainActivity7) | composer7.changed(archiveInfo4);
                        Object action = composer7.rememberedValue();
                        if (rebuild || action == snapshotDefault) {
                            action = new DialogAction(mainActivity7, archiveInfo4, actions, (byte) 17);
                            composer7.updateRememberedValue(action);
                        }
                        EntryMapper.textButton((Function0) action, null, false, null, null, null, CamMatrices.itemButtonContent, composer7, 805306368, 510);
                    } else {
                        composer7.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    FloatValue scale = (FloatValue) obj3;
                    ScrollLogic transformState = (ScrollLogic) obj2;
                    ScrollDelegate view = (ScrollDelegate) obj;
                    // The first argument is the new absolute value, not a delta.
                    float newScale = ((Float) composer).floatValue();
                    // The delta is measured from the last consumed value and may be reversed
                    // before conversion to an offset.
                    long offsetChange = transformState.toOffset(transformState.reverseIfNeeded(newScale - scale.value));
                    ScrollLogic snap = view.logic;
                    // Only what performScroll reports as consumed is converted back and added.
                    // Example: a value of 10 and a new value of 15 give a delta of 5; if 3 is
                    // consumed, the value becomes 13, not 15.
                    float worldX = transformState.reverseIfNeeded(transformState.toFloat(snap.performScroll(snap.scrollScope, offsetChange, 1)));
                    scale.value += worldX;
                    return unit;
                }
            default:
                {
                    Function2 body = (Function2) obj3;
                    Config header = (Config) obj2;
                    ScaleProvider activity = (ScaleProvider) obj;
                    Composer composer8 = (Composer) composer;
                    // Renders body inside the frame with header and activity, re-run with fixed
                    // flags.
                    ScreenLayouts.frame(body, header, activity, composer8, TextMeasureUtils.updateChangedFlags(1));
                    break;
                }
        }
        // Reached by the cases that break; the rest return Unit directly.
        return unit;
    }
}
