// Stand-in for the UI toolkit's RowColumnMeasurePolicy for a row (arrangement + vertical alignment).
package unnamed;

public class RowPolicy implements zk, ColumnPolicy {
    public final ArrangementSpec arrangement;
    public final AlignmentSpec alignment;

    public RowPolicy(ArrangementSpec arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
