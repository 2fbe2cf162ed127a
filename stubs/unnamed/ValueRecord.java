// Stand-in for the UI toolkit's StateStateRecord (one value per snapshot).
package unnamed;

public class ValueRecord extends SnapshotRecord {
    public Object value;

    public ValueRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }
}
