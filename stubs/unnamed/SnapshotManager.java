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
        return record;
    }

    public static SnapshotRecord current(SnapshotRecord record) {
        return record;
    }

    public static SnapshotRecord writableRecord(SnapshotRecord record, Object state, Snapshot snapshot, SnapshotRecord candidate) {
        return candidate;
    }

    public static void notifyWrite(Snapshot snapshot, Object state) {
    }

    public static Snapshot current() {
        return currentSnapshot();
    }
}
