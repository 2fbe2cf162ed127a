// Stand-in for the UI toolkit's Composer.Empty holder under the name Remembered (alias of SnapshotDefault.EMPTY).
package unnamed;

public final class Remembered {
    public static final EmptySlot EMPTY = SnapshotDefault.EMPTY;

    private Remembered() {
    }
}
