// Stand-in for the UI toolkit's Composer.Empty type (the empty-slot sentinel's class).
package unnamed;

public final class EmptySlot extends SnapshotDefault {
    EmptySlot() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
