// Stand-in for the UI toolkit's snapshot apply-observer handle.
package unnamed;

public class ObserverHandle {
    public ObserverHandle(Object observer) {
    }

    public void dispose() {
    }
}
