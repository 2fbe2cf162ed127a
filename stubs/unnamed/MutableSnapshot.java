// Stand-in for the UI toolkit's MutableSnapshot.
package unnamed;

public class MutableSnapshot extends Snapshot {
    public MutableSnapshot takeNestedMutableSnapshot(Object readObserver, Object writeObserver) {
        // Null here; the toolkit returns a nested snapshot.
        return null;
    }

    public ApplyResult apply() {
        return new ApplyResult();
    }
}
