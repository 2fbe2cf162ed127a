/*
 * Builds the body of a panel for adding files or a folder: a content function that emits a
 * vertically scrolling column of text lines and buttons through a ComposerImpl. AddPanelContent
 * receives every input in its constructor and reads them only inside invoke. Each pass redraws
 * from those fields plus the state values it reads: SessionManager.entries, viewModel.folderName,
 * attachmentsEnabled, attachmentError and expandedState. After a title, one section is drawn,
 * chosen in priority order: blockingError, then summary, then progress, then the idle section with
 * its action buttons. On every path that reaches the end, each W(...) call is closed by a p(false)
 * on the same branch, and the column begun after Z() is closed by the final p(true).
 */
package unnamed;

import android.text.format.Formatter;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Function2 whose typed invoke(ComposerImpl, int) draws the panel; the class keeps no mutable
 * state of its own, only the thirteen final fields set by the constructor.
 */
public final class AddPanelContent implements Function2 {
    /**
     * When non-null, this overrides every other input: the body shows only the title and
     * renderAddFolderStatus for this value.
     */
    public final ExportResult blockingError;
    /**
     * Checked only when blockingError is null; a non-null value shows its totals or per-file
     * entries, its unstartedCount line and its partial flag, and progress is then ignored.
     */
    public final ErrorState summary;
    /**
     * Read only when blockingError and summary are both null; a non-null value shows the
     * running-progress section and a null one shows the idle section.
     */
    public final AddProgress progress;
    public final MainActivity activity;
    /**
     * Used as the total in the file-mode progress text and in the add_files_count line; folder
     * mode never reads it.
     */
    public final int fileCount;
    /**
     * Its phase, containerId, writeOnly and volume are read without a null check, so it must be
     * non-null whenever progress is set in folder mode, or the idle section runs with pendingKey
     * null.
     */
    public final StorageRoot transferState;
    /**
     * Dereferenced for attachmentsEnabled and attachmentError on every idle pass, and for
     * folderName in folder mode, so it must be non-null whenever the idle section runs.
     */
    public final ExportHost viewModel;
    /**
     * In the idle section a non-null value hides the encrypted-copy button, the attachment note
     * and button, and the archive dropdown, and it replaces the add controls with the working
     * text.
     */
    public final String pendingKey;
    /**
     * Entries for the dropdown; an empty list hides the dropdown, and a non-empty one is handed to
     * FileWriterTask as its items.
     */
    public final List items;
    /**
     * When true, an Open session skips the message and add button and falls into the branch shared
     * with Locked instead.
     */
    public final boolean isRestricted;
    /**
     * May be null, which counts as no selected id when it is compared with
     * transferState.containerId; when present, its networkRecovery flag picks the recovery
     * read-only text.
     */
    public final ArchiveInfo selection;
    /**
     * Holds the dropdown's expanded flag as a Boolean; both StateValueLambda handlers and
     * FileWriterTask are given this same object.
     */
    public final MutableState expandedState;
    /**
     * Chooses the folder or file variant of the title, progress text, cancel rule and idle lines.
     */
    public final boolean isFolder;

    /**
     * Stores each argument as given, with no checks; note that isFolder comes first here, although
     * the fields are declared in a different order.
     */
    public AddPanelContent(boolean isFolder,
            ExportResult blockingError,
            ErrorState summary,
            AddProgress progress,
            MainActivity activity,
            int fileCount,
            StorageRoot transferState,
            ExportHost viewModel,
            String pendingKey,
            List items,
            boolean isRestricted,
            ArchiveInfo selection,
            MutableState expandedState) {
        this.isFolder = isFolder;
        this.blockingError = blockingError;
        this.summary = summary;
        this.progress = progress;
        this.activity = activity;
        this.fileCount = fileCount;
        this.transferState = transferState;
        this.viewModel = viewModel;
        this.pendingKey = pendingKey;
        this.items = items;
        this.isRestricted = isRestricted;
        this.selection = selection;
        this.expandedState = expandedState;
    }

    /**
     * Untyped entry point that Function2 requires; it forwards to the typed overload below.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke only casts its two arguments (and unboxes the int, so the int overload is the one
        // called). A non-ComposerImpl or non-Integer argument throws ClassCastException here.
        return invoke((ComposerImpl) o, ((Integer) o1).intValue());
    }

    /**
     * Draws the whole panel for one pass. i is read only by the first check; everything after that
     * depends on the fields and the state values read. Example: with blockingError and summary
     * null, progress set and isFolder false, the pass draws the title, the add_files_progress
     * line, renderProgress and a cancel button.
     */
    public final Unit invoke(ComposerImpl composer, int i) {
        // (i & 3) != 2 is false only when the low two bits are exactly binary 10: i = 2 or 6 gives
        // false, and i = 0, 1 or 3 gives true. When O returns false, R() runs and nothing else is
        // emitted for this pass.
        if (!composer.O(i & 1, (i & 3) != 2)) {
            composer.R();
            return Unit.INSTANCE;
        }

        // Makes the column scroll vertically, using the scroll state that
        // EntryMapper.rememberScrollState returns for this composer.
        Modifier modifier = EntryMapper.verticalScroll(BaseModifier.INSTANCE, EntryMapper.rememberScrollState(composer));

        // Children are spaced with SpacedArrangement(10.0F, ...) and aligned to Alignments.START;
        // the policy is built before the node so it can be written in at the setMeasurePolicy
        // step.
        MeasurePolicy measurePolicy = ColumnLayouts.policy(new SpacedArrangement(10.0F, new Assertions((byte) 0)), Alignments.START, composer, 6);
        // Long.hashCode folds composer.T into an int as (int) (T ^ (T >>> 32)); this value is what
        // setKeyHash writes into the node.
        int hash = Long.hashCode(composer.T);
        // Captured before Z() and written into the node with setLocalMap once it exists.
        LocalMap node = composer.l();

        // The modifier is materialized against the composer before the node is emitted, and it is
        // applied last through setModifier.
        Modifier finalModifier = AddPanelSupport.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        NodeFactory factory = UiNodeSetters.constructor;

        // Emit the column node that holds the status lines
        composer.Z();
        // Exactly one of k(factory) or j0() runs. The UiNodeSetters values below are set after either
        // branch.
        if (composer.S) {
            composer.k(factory);
        } else {
            composer.j0();
        }

        // The measure policy, local map and key hash are written on both the create path and the
        // reuse path, and applyKeyHash then runs through NodeUpdater.update.
        NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);

        NodeUpdater.set(UiNodeSetters.setLocalMap, composer, node);
        NodeUpdater.set(UiNodeSetters.setKeyHash, composer, hash);
        NodeUpdater.update(composer, UiNodeSetters.applyKeyHash);

        NodeUpdater.set(UiNodeSetters.setModifier, composer, finalModifier);

        int titleRes;
        // Only the title resource depends on isFolder here; the text is resolved through
        // stringResource on every pass.
        if (isFolder) {
            titleRes = R.string.add_folder_originals;
        } else {
            titleRes = R.string.add_files_originals;
        }

        String title = UiHelpers.stringResource(titleRes, composer);
        // Every TextCompose.text call in this method passes the same trailing arguments; only the
        // first argument, the string, differs.
        TextCompose.text(
                title,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                262142
        );

        // blockingError is copied to a local and tested first; when it is set, summary and
        // progress are never read on this pass.
        ExportResult currentBlockingError = blockingError;
        if (currentBlockingError != null) {
            composer.W(1601974785);
            AppUtils.renderAddFolderStatus(currentBlockingError, composer, 0);
            composer.p(false);
        } else {
            ErrorState state = summary;
            if (state != null) {
                // failureCount is read from state.unstartedCount and is used only for the
                // add_files_unstarted line further down.
                int failureCount = state.unstartedCount;
                int abortedCount = state.abortedCount;

                composer.W(-1878271074);
                SessionManager.INSTANCE.getClass();
                // The entries list is read again on each pass and cast from the raw value; a value
                // that is not a List throws ClassCastException.
                List entries = (List) SessionManager.entries.getValue();

                // The totals appear only when there are no per-file entries, and the loop below
                // draws lines only when entries exist, so a pass shows one or the other. Example:
                // entries empty, firstTotal 10, secondTotal 12, abortedCount 2 gives the totals
                // line plus add_files_check.
                if (entries.isEmpty()) {
                    composer.W(-1878212515);
                    String stats = UiHelpers.formattedStringResource(
                            R.string.add_files_totals,
                            new Object[]{state.firstTotal, state.secondTotal, abortedCount},
                            composer
                    );
                    TextCompose.text(
                            stats,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );

                    // add_files_check is shown only for a positive abortedCount; with 0 or a
                    // negative value the same slot takes an empty group.
                    if (abortedCount > 0) {
                        composer.W(1601986132);
                        TextCompose.text(
                                UiHelpers.stringResource(R.string.add_files_check, composer),
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );
                    } else {
                        composer.W(-1877993252);
                    }
                    // These two calls close the abort-check group and then the group opened for
                    // the empty-entries case, in that order.
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.W(-1877967460);
                    composer.p(false);
                }

                // Each entry becomes one text line inside the group opened here; with an empty
                // list the group stays empty.
                composer.W(1601990252);
                // The raw list is cast element by element, so an entry that is not an AddedFile
                // throws ClassCastException partway through the lines.
                for (AddedFile file : (List<AddedFile>) entries) {
                    int strRes;
                    // The resource is chosen by the ordinal of file.state, 0 through 6. Ordinal 1
                    // splits on possiblyIncomplete: true gives add_files_read_cleanup_error and
                    // false gives add_files_unreadable.
                    switch ((file.state).ordinal()) {
                        case 0:
                            strRes = R.string.add_files_saved;
                            break;
                        case 1:
                            strRes = file.possiblyIncomplete ? R.string.add_files_read_cleanup_error : R.string.add_files_unreadable;
                            break;
                        case 2:
                            strRes = R.string.add_files_source_stalled;
                            break;
                        case 3:
                            strRes = R.string.add_files_conflict;
                            break;
                        case 4:
                            strRes = R.string.add_files_interrupted;
                            break;
                        case 5:
                            strRes = R.string.add_files_uncertain;
                            break;
                        case 6:
                            strRes = R.string.add_files_destination_error;
                            break;
                        default:
                            // An ordinal outside 0..6 calls Assertions.unreachable() and returns null instead of
                            // Unit.INSTANCE. A new ConflictCode constant needs its own case here.
                            Assertions.unreachable();
                            return null;
                    }

                    String stateText;
                    // SourceStalled gets its text from MiscUtils.formatWith with no file name;
                    // every other state formats strRes with file.name as its only argument, inside
                    // its own group.
                    if (file.state == ConflictCode.SourceStalled) {
                        stateText = MiscUtils.formatWith(composer, 1602019073, strRes, composer, false);
                    } else {
                        composer.W(1602021163);
                        stateText = UiHelpers.formattedStringResource(strRes, new Object[]{file.name}, composer);
                        composer.p(false);
                    }

                    TextCompose.text(
                            stateText,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                }
                composer.p(false);

                // Example: unstartedCount 3 gives add_files_unstarted formatted with 3; 0 leaves
                // only an empty group.
                if (failureCount > 0) {
                    composer.W(1602024907);
                    String failedText = UiHelpers.formattedStringResource(
                            R.string.add_files_unstarted,
                            new Object[]{failureCount},
                            composer
                    );
                    TextCompose.text(
                            failedText,
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.W(-1876769124);
                }
                composer.p(false);

                // add_files_partial is shown only when the summary's partial flag is set;
                // otherwise an empty group takes its place.
                if (state.partial) {
                    composer.W(1602028918);
                    TextCompose.text(
                            UiHelpers.stringResource(R.string.add_files_partial, composer),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262142
                    );
                } else {
                    composer.W(-1876664964);
                }
                composer.p(false);
                // Closes the group opened when the summary branch began.
                composer.p(false);
            } else {
                // openState is SessionPhase.Open; it is compared by identity in the cancel rule
                // and in the idle-section branches.
                SessionPhase openState = SessionPhase.Open;

                AddProgress currentProgress = progress;
                if (currentProgress != null) {
                    // bytesDone is read from currentProgress.fileCount and itemsDone from
                    // currentProgress.item; keep this mapping in mind when reading the format
                    // arguments below.
                    int bytesDone = currentProgress.fileCount;
                    int itemsDone = currentProgress.item;

                    composer.W(-1876567159);

                    // Formatter.formatFileSize turns currentProgress.bytes into a locale-aware
                    // size string with units, using activity as the Context; the folder and file
                    // progress lines both use this same string.
                    String sizeText = Formatter.formatFileSize(activity, currentProgress.bytes);

                    if (isFolder) {
                        composer.W(-1876459899);
                        String statusText;
                        // Folder status: itemsDone 0 gives add_folder_checking. Otherwise a
                        // non-zero bytesDone gives add_files_progress; for example, itemsDone 5
                        // and bytesDone 12 format (5, 12, sizeText). Otherwise, for example with
                        // itemsDone 5 and bytesDone 0, it gives add_folder_copying.
                        if (itemsDone == 0) {
                            statusText = MiscUtils.formatWith(composer, 1602039634, R.string.add_folder_checking, composer, false);
                        } else if (bytesDone != 0) {
                            composer.W(1602045691);
                            Object[] args = new Object[]{itemsDone, bytesDone, sizeText};
                            // Calling getClass on sizeText dereferences it, so a null size string
                            // throws NullPointerException before formatting.
                            sizeText.getClass();
                            statusText = UiHelpers.formattedStringResource(R.string.add_files_progress, args, composer);
                            composer.p(false);
                        } else {
                            statusText = MiscUtils.formatWith(composer, 1602042961, R.string.add_folder_copying, composer, false);
                        }

                        TextCompose.text(
                                statusText,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );

                        // Folder mode shows an indeterminate full-width bar, which does not use
                        // the progress numbers at all.
                        ProgressIndicators.indeterminate(
                                SizeModifiers.fillMaxWidth,
                                0L,
                                0L,
                                0,
                                0.0F,
                                composer,
                                6,
                                30
                        );
                        composer.p(false);
                    } else {
                        composer.W(-1875964736);
                        // File mode formats itemsDone against the captured fileCount, not a value
                        // from currentProgress. Example: itemsDone 4 and fileCount 10 format (4,
                        // 10, sizeText).
                        Object[] args = new Object[]{itemsDone, fileCount, sizeText};
                        sizeText.getClass();
                        String progressText = UiHelpers.formattedStringResource(R.string.add_files_progress, args, composer);
                        TextCompose.text(
                                progressText,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );

                        // Only file mode draws renderProgress; folder mode draws the indeterminate indicator
                        // instead.
                        AppUtils.renderProgress(currentProgress, composer, 0);
                        composer.p(false);
                    }

                    // Cancel always shows in file mode. In folder mode it shows only while
                    // transferState.phase is Open.
                    if (isFolder && transferState.phase != openState) {
                        composer.W(-1875494404);
                        composer.p(false);
                    } else {
                        composer.W(-1875699097);

                        // The | operator does not short-circuit, so h(activity) still runs when
                        // h(viewModel) has already returned true.
                        boolean changed = composer.h(viewModel) | composer.h(activity);
                        ExportHost vm = viewModel;
                        MainActivity act = activity;

                        Object cancelAction = composer.L();
                        // The DispatchTask returned by L() is reused until h() reports a change to
                        // viewModel or activity, or L() returns SnapshotDefault.EMPTY. Only then is a new one built
                        // and passed to g0.
                        if (changed || cancelAction == SnapshotDefault.EMPTY) {
                            cancelAction = new DispatchTask(vm, act, (byte) 1);
                            composer.g0(cancelAction);
                        }

                        // The handler read back from L() is cast to Function0; a stored value of
                        // any other type throws ClassCastException here.
                        EntryMapper.textButton(
                                (Function0) cancelAction,
                                null,
                                false,
                                null,
                                null,
                                null,
                                AddPanelSupport.cancelLabel,
                                composer,
                                805306368,
                                510
                        );
                        composer.p(false);
                    }
                    // Closes the group opened when the progress section began.
                    composer.p(false);
                } else {
                    // Idle section: no error, summary or progress. It shows the folder name or
                    // file count, optional buttons and notes, the dropdown, and then the add
                    // controls.
                    composer.W(-1875349665);

                    if (isFolder) {
                        composer.W(-1875384788);
                        // In folder mode the name line appears only when folderName is non-null; a
                        // null name leaves an empty group.
                        String folderName = (String) viewModel.folderName.getValue();
                        if (folderName == null) {
                            composer.W(-1875384789);
                            composer.p(false);
                        } else {
                            composer.W(-1875384788);
                            TextCompose.text(
                                    folderName,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142
                            );
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.W(1602073211);
                        // In file mode the count line formats the captured fileCount; for example,
                        // 7 gives add_files_count with 7.
                        String countText = UiHelpers.formattedStringResource(
                                R.string.add_files_count,
                                new Object[]{fileCount},
                                composer
                        );
                        TextCompose.text(
                                countText,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );
                        composer.p(false);
                    }

                    String pendingOp = pendingKey;
                    // The encrypted-copy button appears only in file mode with no pendingKey.
                    // Example: isFolder false and pendingKey null shows it; isFolder true hides it
                    // whatever pendingKey holds.
                    if (isFolder || pendingOp != null) {
                        composer.W(-1875080740);
                        composer.p(false);
                    } else {
                        composer.W(1602076984);

                        boolean changed = composer.h(viewModel);
                        ExportHost vm = viewModel;

                        Object addEncryptedAction = composer.L();
                        // Rebuilt only when h(viewModel) reports a change or L() returns
                        // SnapshotDefault.EMPTY; activity is not checked because this handler is
                        // not given it.
                        if (changed || addEncryptedAction == SnapshotDefault.EMPTY) {
                            // A MethodRef that names ExportHost.chooseEncrypted and is bound to
                            // the captured viewModel.
                            addEncryptedAction = new MethodRef(0, vm, ExportHost.class, "chooseEncrypted", "chooseEncrypted()V", 0, (byte) 3);
                            composer.g0(addEncryptedAction);
                        }

                        EntryMapper.textButton(
                                (Function0) addEncryptedAction,
                                null,
                                false,
                                null,
                                null,
                                null,
                                AddPanelSupport.encryptedCopyLabel,
                                composer,
                                805306368,
                                510
                        );
                        composer.p(false);
                    }

                    // The cast unboxes to boolean, so a null attachmentsEnabled value throws
                    // NullPointerException here.
                    boolean attachmentsEnabled = (Boolean) viewModel.attachmentsEnabled.getValue();
                    // selectionKey is the same pendingKey read into a second local; it gates the
                    // attachment, dropdown and add-control branches below.
                    String selectionKey = pendingKey;

                    // The note and import button need all three conditions: attachments enabled,
                    // no pendingKey, and MainActivity.canImportAttachments() true. Every other
                    // case takes an empty group.
                    if (attachmentsEnabled && selectionKey == null) {
                        // Calling getClass dereferences activity, so a null activity throws here
                        // before the static canImportAttachments call.
                        activity.getClass();
                        if (MainActivity.canImportAttachments()) {
                            composer.W(-1874967590);
                            TextCompose.text(
                                    UiHelpers.stringResource(R.string.attachment_note, composer),
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142
                            );

                            boolean changed = composer.h(activity);
                            MainActivity act = activity;

                            Object addAttachmentAction = composer.L();
                            if (changed || addAttachmentAction == SnapshotDefault.EMPTY) {
                                // A MethodRef that names MainActivity.importAttachment and is
                                // bound to the captured activity; it is rebuilt only when
                                // h(activity) reports a change or L() returns EMPTY.
                                addAttachmentAction = new MethodRef(0, act, MainActivity.class, "importAttachment", "importAttachment$app()V", 0, (byte) 4);
                                composer.g0(addAttachmentAction);
                            }

                            EntryMapper.textButton(
                                    (Function0) addAttachmentAction,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    AddPanelSupport.importLabel,
                                    composer,
                                    805306368,
                                    510
                            );
                            composer.p(false);
                        } else {
                            composer.W(-1874688900);
                            composer.p(false);
                        }
                    } else {
                        composer.W(-1874688900);
                        composer.p(false);
                    }

                    // A non-null attachmentError is shown as its own text line, whatever the
                    // attachment conditions above were.
                    String attachmentError = (String) viewModel.attachmentError.getValue();
                    if (attachmentError == null) {
                        composer.W(-1874644757);
                        composer.p(false);
                    } else {
                        composer.W(-1874644756);
                        TextCompose.text(
                                attachmentError,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );
                        composer.p(false);
                    }

                    List visibleItems = items;
                    // The dropdown needs a non-empty items list and no pendingKey; either failing
                    // leaves an empty group.
                    if (visibleItems.isEmpty() || selectionKey != null) {
                        composer.W(-1873755428);
                        composer.p(false);
                    } else {
                        composer.W(-1874532877);

                        Object selectionControl = composer.L();
                        MutableState expanded = expandedState;
                        ArchiveInfo selectedArchive = selection;

                        // Built once and replaced only on SnapshotDefault.EMPTY, with no key check. This lambda
                        // keeps the expandedState it was created with, even if a different one is
                        // passed later.
                        if (selectionControl == SnapshotDefault.EMPTY) {
                            selectionControl = new StateValueLambda(expanded, (byte) 0);
                            composer.g0(selectionControl);
                        }

                        ModifierUtils.button(
                                (Function0) selectionControl,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                CoreUtils.composableLambda(-49500179, new ComposableContent(selectedArchive, (byte) 0), composer),
                                composer,
                                805306374,
                                510
                        );

                        // The flag is read on every pass, cast and unboxed, so a null value in
                        // expandedState throws NullPointerException.
                        boolean isExpanded = (Boolean) expanded.getValue();

                        Object onExpandedChange = composer.L();
                        // Like selectionControl, this handler is built once with no key check and
                        // keeps the expandedState it first captured.
                        if (onExpandedChange == SnapshotDefault.EMPTY) {
                            onExpandedChange = new StateValueLambda(expanded, (byte) 1);
                            composer.g0(onExpandedChange);
                        }

                        // Unlike the two StateValueLambda handlers, the content passed here wraps
                        // a new FileWriterTask on every pass, which captures the current items,
                        // viewModel and expandedState.
                        Menus.dropdown(
                                isExpanded,
                                (Function0) onExpandedChange,
                                null,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                0.0F,
                                CoreUtils.composableLambda(-575546144, new FileWriterTask(visibleItems, viewModel, expanded, (byte) 0), composer),
                                composer,
                                48
                        );

                        composer.p(false);
                    }

                    // A pending operation replaces all add controls with the working text.
                    if (selectionKey != null) {
                        composer.W(1602126892);
                        String workingText = UiHelpers.stringResource(R.string.working, composer);
                        TextCompose.text(
                                workingText,
                                null,
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer,
                                0,
                                0,
                                262142
                        );
                        composer.p(false);
                    } else {
                        // Three outcomes: an Open session that is not restricted gets a message
                        // and the add button; Open with isRestricted, or Locked, may get only the
                        // recovery note; any other phase shows the working text.
                        SessionPhase currentState = transferState.phase;

                        if (currentState == openState && !isRestricted) {
                            composer.W(-1873533530);

                            String vaultId = transferState.containerId;
                            ArchiveInfo selectedArchive = selection;

                            int messageRes;
                            // Message priority: add_files_switch when the session is write-only, or
                            // when Intrinsics.areEqual returns false for the open container's id and the
                            // selection's id (null when nothing is selected). Next comes recovery
                            // read-only, then needsRepair, then not writable, and otherwise
                            // read-only.
                            if (transferState.writeOnly || !Intrinsics.areEqual(vaultId, selectedArchive != null ? selectedArchive.id : null)) {
                                // Intrinsics.areEqual treats two nulls as equal, so a null
                                // containerId with no selection does not pick add_files_switch on
                                // that ground alone.
                                messageRes = R.string.add_files_switch;
                            } else if (selectedArchive != null && selectedArchive.networkRecovery) {
                                messageRes = R.string.network_recovery_read_only;
                            } else {
                                // Example: writeOnly false, containerId equal to selection.id,
                                // networkRecovery false, and a volume with needsRepair false and
                                // readOnly true gives writes_unavailable.
                                VolumeInfo repairState = transferState.volume;
                                // A null volume skips both repair checks and falls through to
                                // add_files_read_only.
                                if (repairState != null && repairState.needsRepair) {
                                    messageRes = R.string.writes_need_repair;
                                } else if (repairState != null && repairState.readOnly) {
                                    messageRes = R.string.writes_unavailable;
                                } else {
                                    messageRes = R.string.add_files_read_only;
                                }
                            }

                            String messageText = UiHelpers.stringResource(messageRes, composer);
                            TextCompose.text(
                                    messageText,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142
                            );

                            // Only activity is checked, because RequestAction is given only the
                            // activity.
                            boolean changed = composer.h(activity);
                            MainActivity act = activity;

                            Object actionControl = composer.L();
                            // RequestAction is rebuilt only when h() reports a change to activity
                            // or L() returns SnapshotDefault.EMPTY.
                            if (changed || actionControl == SnapshotDefault.EMPTY) {
                                actionControl = new RequestAction(act, (byte) 0);
                                composer.g0(actionControl);
                            }

                            EntryMapper.textButton(
                                    (Function0) actionControl,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    AddPanelSupport.addLabel,
                                    composer,
                                    805306368,
                                    510
                            );
                            composer.p(false);
                        } else if (currentState == openState || currentState == SessionPhase.Locked) {
                            ArchiveInfo selectedArchive = selection;
                            if (selectedArchive != null && selectedArchive.networkRecovery) {
                                composer.W(1602163679);
                                String readOnlyText = UiHelpers.stringResource(R.string.network_recovery_read_only, composer);
                                TextCompose.text(
                                        readOnlyText,
                                        null,
                                        0L,
                                        0L,
                                        null,
                                        0L,
                                        null,
                                        0L,
                                        0,
                                        false,
                                        0,
                                        0,
                                        null,
                                        composer,
                                        0,
                                        0,
                                        262142
                                );
                                composer.p(false);
                            } else {
                                composer.W(-1872452932);
                                composer.p(false);
                            }
                        } else {
                            // Every phase other than Open and Locked shows the working text
                            // instead of add controls.
                            composer.W(1602160396);
                            String workingText = UiHelpers.stringResource(R.string.working, composer);
                            TextCompose.text(
                                    workingText,
                                    null,
                                    0L,
                                    0L,
                                    null,
                                    0L,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer,
                                    0,
                                    0,
                                    262142
                            );
                            composer.p(false);
                        }
                    }
                    // Closes the group opened when the idle section began.
                    composer.p(false);
                }
            }
        }

        // The only p call with true; it closes the column node entered after Z() near the start.
        composer.p(true);

        // Reached only after the column is closed; the default case in the entry switch returns
        // earlier with null.
        return Unit.INSTANCE;
    }
}
