// Stand-in for the UI toolkit's Composer.Empty holder under the name RememberSentinel (alias of SnapshotDefault.EMPTY).
package unnamed;

public final class RememberSentinel {
    public static final EmptySlot EMPTY = SnapshotDefault.EMPTY;

    private RememberSentinel() {
    }
}
