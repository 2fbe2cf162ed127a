// Stand-in for the UI toolkit's snapshot globals (SnapshotKt): one root snapshot, records read and written in place.
package unnamed;

public final class SnapshotManager {
    public static final Object lock = new Object();

    private SnapshotManager() {
    }

    public static Snapshot currentSnapshot() {
        return RootSnapshot.INSTANCE;
    }

    public static SnapshotRecord readable(SnapshotRecord record, Object state) {
        // Returns the record as given, while Compose picks the newest record valid in the current
        // snapshot.
        return record;
    }

    public static SnapshotRecord current(SnapshotRecord record) {
        return record;
    }

    public static SnapshotRecord writableRecord(SnapshotRecord record, Object state, Snapshot snapshot, SnapshotRecord candidate) {
        return candidate;
    }

    /** A state was written: the compositions run again (on the main thread). */
    public static void notifyWrite(Snapshot snapshot, Object state) {
        ComposeHostView.invalidateAll();
    }

    public static Snapshot current() {
        return currentSnapshot();
    }

    /** The global snapshot as the apply-notification loop reads it (its modified set). */
    public static final GlobalSnapshot globalSnapshot = new GlobalSnapshot();

    public static void advanceGlobal() {
    }
}
