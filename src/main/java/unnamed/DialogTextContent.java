/*
 * invoke opens a column with spacing 8 and fills it with two replace groups, each ended by
 * end(false). The first group holds the message or nothing. The second holds exactly one of: the
 * folder summary, the files totals, the pending-files lines, or nothing. Each branch opens a group
 * with its own key, so the composer can tell the branches apart between recompositions, and the
 * final end(true) closes the column.
 */
package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Body of the message dialog: the message, then the result of adding a folder or files, then, while
 * files wait, their count and the container they would go to.
 */
public final class DialogTextContent implements Function2 {
    public final boolean folderActivity;
    public final ExportResult folderResult;
    public final ErrorState filesResult;
    public final OperationInfo operation;
    public final MainActivity activity;
    public final int pendingCount;
    public final StorageRoot settings;
    public final ExportHost host;
    public final String message;
    public final List locations;
    public final boolean destinationKnown;
    public final ArchiveInfo chosen;
    public final MutableValueState expanded;

    public DialogTextContent(boolean folderActivity, ExportResult folderResult, ErrorState filesResult, OperationInfo operation, MainActivity activity, int pendingCount,
                             StorageRoot settings, ExportHost host, String message, List locations, boolean destinationKnown, ArchiveInfo chosen, MutableValueState expanded) {
        this.folderActivity = folderActivity;
        this.folderResult = folderResult;
        this.filesResult = filesResult;
        this.operation = operation;
        this.activity = activity;
        this.pendingCount = pendingCount;
        this.settings = settings;
        this.host = host;
        this.message = message;
        this.locations = locations;
        this.destinationKnown = destinationKnown;
        this.chosen = chosen;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComposerUtils.startColumn(c, BaseModifier.INSTANCE, 8.0F);
        if (message != null) {
            // Separate keys for a present and an absent message keep the structure stable when the
            // message comes or goes. The empty branch still opens a group, so the end(false) below
            // always has one to close.
            c.startReplaceGroup(1520443121);
            ComposerUtils.text(message, c);
        } else {
            c.startReplaceGroup(1520443122);
        }
        c.end(false);
        // The branches are exclusive and checked in order: a folder result beats a files result,
        // and both beat pending files.
        if (folderResult != null) {
            c.startReplaceGroup(1520443123);
            AppUtils.addFolderSummary(folderResult, (UiComposer) c, 0);
        } else if (filesResult != null) {
            c.startReplaceGroup(1520443124);
            // Three values fill add_files_totals in this order: firstTotal, secondTotal,
            // abortedCount.
            ComposerUtils.text(TextMeasureUtils.formatStringResource(R.string.add_files_totals,
                    new Object[] {filesResult.firstTotal, filesResult.secondTotal, filesResult.abortedCount}, c), c);
        } else if (pendingCount > 0) {
            // This branch needs a positive count; with no results and a count of zero or less, the
            // empty group below is taken.
            c.startReplaceGroup(1520443125);
            ComposerUtils.text(TextMeasureUtils.formatStringResource(R.string.add_files_count, new Object[] {pendingCount}, c), c);
            // Example: with 3 files waiting, a chosen container and an unknown destination, this
            // emits the count line, then the label, then the switch hint.
            if (chosen != null) {
                ComposerUtils.text(chosen.label, c);
            }
            if (!destinationKnown) {
                ComposerUtils.text(TextMeasureUtils.stringResource(R.string.add_files_switch, c), c);
            }
        } else {
            c.startReplaceGroup(1520443126);
        }
        c.end(false);
        // true closes the column opened by startColumn.
        c.end(true);
        return Unit.INSTANCE;
    }
}
