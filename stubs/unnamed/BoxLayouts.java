// Stand-in for the UI toolkit's Box measure policy (content alignment, propagate min constraints).
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static RowPolicy policy(Object alignment, boolean propagateMinConstraints) {
        return RowPolicy.of(RowPolicy.BOX);
    }
}
