// Stand-in for the UI toolkit's StateRecord (snapshot id plus the next record).
package unnamed;

public abstract class SnapshotRecord {
    public long snapshotId;
    public SnapshotRecord next;

    public SnapshotRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
