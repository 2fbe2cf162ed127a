// Stand-in for the UI toolkit's Composer.Empty holder under the name on (alias of SnapshotDefault.EMPTY).
package unnamed;

public final class on {
    public static final EmptySlot a = SnapshotDefault.EMPTY;

    private on() {
    }
}
