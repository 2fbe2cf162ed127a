// Stand-in for the UI toolkit's global snapshot apply-notification flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SnapshotApplyObserver {
    public static final AtomicBoolean pending = new AtomicBoolean();

    private SnapshotApplyObserver() {
    }
}
