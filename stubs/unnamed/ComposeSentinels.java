// Stand-in for the UI toolkit's Composer.Empty holder (alias of SnapshotDefault.EMPTY).
package unnamed;

public final class ComposeSentinels {
    public static final EmptySlot EMPTY = SnapshotDefault.EMPTY;
    public static final EmptySlot INSTANCE = SnapshotDefault.EMPTY;

    private ComposeSentinels() {
    }
}
