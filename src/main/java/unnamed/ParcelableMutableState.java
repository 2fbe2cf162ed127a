/*
 * Keeps one value as a chain of snapshot records, so reads and writes resolve against the current
 * snapshot. A mutation policy decides when two values count as the same. The state can be written
 * to a Parcel as its current value followed by a code for its policy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableMutableState extends SnapshotStateObject implements Parcelable, PolicyState {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new MutableStateCreator();

    public final SnapshotMutationPolicy policy;

    public ValueRecord head;

    public ParcelableMutableState(Object obj, SnapshotMutationPolicy snapshotMutationPolicy) {
        this.policy = snapshotMutationPolicy;
        Snapshot snapshot = SnapshotManager.currentSnapshot();
        ValueRecord record = new ValueRecord(snapshot.getId(), obj);
        if (!(snapshot instanceof RootSnapshot)) {
            // Outside the root snapshot, a second record with id 1 and the same value is chained
            // after the first.
            record.next = new ValueRecord(1L, obj);
        }
        this.head = record;
    }

    @Override
    public final SnapshotRecord getHead() {
        return this.head;
    }

    @Override
    public final SnapshotRecord merge(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        ValueRecord previousRecord = (ValueRecord) previous;
        ValueRecord currentRecord = (ValueRecord) current;
        ValueRecord appliedRecord = (ValueRecord) applied;
        Object currentValue = currentRecord.value;
        Object appliedValue = appliedRecord.value;
        // Concurrent writes merge only when the current and applied values are equivalent under
        // the policy, and the current record is kept; otherwise null is returned.
        if (this.policy.equivalent(currentValue, appliedValue)) {
            return current;
        }
        return null;
    }

    @Override
    public final void setHead(SnapshotRecord record) {
        this.head = (ValueRecord) record;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object getValue() {
        return ((ValueRecord) SnapshotManager.readable(this.head, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        ValueRecord record = (ValueRecord) SnapshotManager.current(this.head);
        // A write the policy calls equivalent to the current value is dropped, so it creates no
        // writable record and notifies no one.
        if (this.policy.equivalent(record.value, obj)) {
            return;
        }
        ValueRecord currentHead = this.head;
        Snapshot snapshot;
        // The writable record is obtained and updated under the global snapshot lock. The write is
        // announced after the lock is released, naming the snapshot read inside it.
        synchronized (SnapshotManager.lock) {
            snapshot = SnapshotManager.currentSnapshot();
            ((ValueRecord) SnapshotManager.writableRecord(currentHead, this, snapshot, record)).value = obj;
        }
        SnapshotManager.notifyWrite(snapshot, this);
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((ValueRecord) SnapshotManager.current(this.head)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getValue());
        SnapshotMutationPolicy snapshotMutationPolicy = this.policy;
        int policyCode;
        // Policies map to codes 0, 1 and 2; any other policy reaches Preconditions.error and
        // returns without writing a code, leaving only the value in the parcel.
        if (snapshotMutationPolicy.equals(RememberScope.structuralPolicy)) {
            policyCode = 0;
        } else if (snapshotMutationPolicy.equals(SnapshotDefault.referentialPolicy)) {
            policyCode = 1;
        } else if (snapshotMutationPolicy.equals(SnapshotDefault.neverEqualPolicy)) {
            policyCode = 2;
        } else {
            Preconditions.error("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(policyCode);
    }
}
