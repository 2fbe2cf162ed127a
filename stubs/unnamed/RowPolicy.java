// Stand-in for the UI toolkit's RowColumnMeasurePolicy and Box policy (kind: Column, Row or Box; arrangement + alignment).
package unnamed;

public class RowPolicy implements Elevation, ColumnPolicy {
    public final ArrangementSpec arrangement;
    public final AlignmentSpec alignment;
    /** Which layout the node gets: COLUMN (vertical), ROW (horizontal) or BOX (stacked, shown vertical). */
    public int kind;
    public static final int COLUMN = 0;
    public static final int ROW = 1;
    public static final int BOX = 2;

    public RowPolicy(ArrangementSpec arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    /** A policy of that kind, for the Row/Column/Box policy factories. */
    public static RowPolicy of(int kind) {
        RowPolicy policy = new RowPolicy(null, null);
        policy.kind = kind;
        return policy;
    }
}
