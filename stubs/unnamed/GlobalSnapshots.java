// Stand-in for the UI toolkit's SnapshotKt globals (apply observers, lock, advance).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class GlobalSnapshots {
    public static final Object lock = new Object();
    public static final Object emptyLambda = new Object();
    public static List applyObservers = Collections.EMPTY_LIST;

    private GlobalSnapshots() {
    }

    public static void advanceGlobalSnapshot(Object block) {
    }
}
