/*
 * The two constructors store either an ExportHost or an ExportResult in value. invoke acts only
 * for kind 1, where value must be the ExportResult, and emits nothing for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog parts, picked by kind: 0 the operation dialog's dismiss slot (empty: a running job is not
 * dismissed), 1 the restart of the add-folder summary.
 */
public final class DialogPartContent implements Function2 {
    public final Object value;
    public final int changed;
    public final byte kind;

    public DialogPartContent(ExportHost host, byte kind) {
        this.value = host;
        this.changed = 0;
        this.kind = kind;
    }

    public DialogPartContent(ExportResult result, int changed, byte kind) {
        this.value = result;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        if (kind == 1) {
            // OR-ing 1 sets the lowest bit of the caller's flags before updateChangedFlags; for
            // example, 4 becomes 5. The composer is passed on as a UiComposer.
            AppUtils.addFolderSummary((ExportResult) value, (UiComposer) composer, TextMeasureUtils.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
