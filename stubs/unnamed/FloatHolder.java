// Stand-in for the UI toolkit's ParcelableSnapshotMutableFloatState.
package unnamed;

public final class FloatHolder {
    public final float value;

    public FloatHolder(float value) {
        this.value = value;
    }
}
