/*
 * Draws an operation's progress through AppUtils.operationProgress each time it is invoked as a
 * two-argument composable body.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The progress bar of the running operation (also its restart). */
public final class ProgressPartContent implements Function2 {
    public final OperationInfo operation;
    public final int changed;

    public ProgressPartContent(OperationInfo operation) {
        this(operation, 0);
    }

    public ProgressPartContent(OperationInfo operation, int changed) {
        this.operation = operation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The low bit is set on the stored changed flags before they are passed on; the second
        // argument is never read.
        AppUtils.operationProgress(operation, (UiComposer) composer, TextMeasureUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
