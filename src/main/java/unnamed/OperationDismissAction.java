package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The operation dialog cannot be dismissed: a running job ends by itself or by its cancel button.
 */
public final class OperationDismissAction implements Function0 {
    public final OperationInfo operation;
    public final ExportHost host;
    public final byte kind;

    public OperationDismissAction(OperationInfo operation, ExportHost host, byte kind) {
        this.operation = operation;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
