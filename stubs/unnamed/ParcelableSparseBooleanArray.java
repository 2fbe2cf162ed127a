// Stand-in for the UI toolkit's ParcelableSnapshotMutableIntState (built from one int by ParcelCreator type 5).
package unnamed;

public final class ParcelableSparseBooleanArray {
    public final int value;

    public ParcelableSparseBooleanArray(int value) {
        this.value = value;
    }
}
