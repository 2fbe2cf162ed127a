package unnamed;

/**
 * An add-files copy stopped because the user cancelled it or its session is no longer open.
 */
public final class TransferCancelledException extends CancelledException {
    public TransferCancelledException() {
        super("transfer cancelled");
    }
}
