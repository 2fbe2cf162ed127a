package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the main screen's message dialog: the message and the results it showed are dropped. A
 * running operation keeps its dialog.
 */
public final class DismissDialogAction implements Function0 {
    public final OperationInfo operation;
    public final String message;
    public final ExportHost host;
    public final byte kind;
    public final boolean flag;

    public DismissDialogAction(OperationInfo operation, String message, ExportHost host, byte kind, boolean flag) {
        this.operation = operation;
        this.message = message;
        this.host = host;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        if (operation != null) {
            return Unit.INSTANCE;
        }
        if (ObjectsUtil.equal(host.message.getValue(), message)) {
            host.setMessage(null);
        }
        host.pendingResult.setValue(null);
        host.addFolderResult.setValue(null);
        return Unit.INSTANCE;
    }
}
