// Stand-in for the UI toolkit's ParcelableSnapshotMutableLongState.
package unnamed;

public final class LazyListInfo {
    public final long value;

    public LazyListInfo(long value) {
        this.value = value;
    }
}
