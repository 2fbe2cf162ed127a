// Stand-in for the UI toolkit's Composer.Empty holder under the name SlotDefaults (alias of SnapshotDefault.EMPTY).
package unnamed;

public final class SlotDefaults {
    public static final EmptySlot empty = SnapshotDefault.EMPTY;

    private SlotDefaults() {
    }
}
