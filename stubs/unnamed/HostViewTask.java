// Stand-in for the UI toolkit's runnable posted to a ComposeView host (kind 2: refresh its composition).
package unnamed;

public final class HostViewTask implements Runnable {
    public final Object view;
    public final byte kind;

    public HostViewTask(Object view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && view instanceof ComposeHostView) {
            ((ComposeHostView) view).recompose();
        }
    }
}
