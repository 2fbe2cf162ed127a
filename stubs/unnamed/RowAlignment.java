// Stand-in for the UI toolkit's Alignment.Vertical (the cross-axis alignment of a Row).
package unnamed;

public interface RowAlignment {
}
