// Stand-in for the UI toolkit's Alignment.Vertical.
package unnamed;

public interface VerticalAlignment extends RowAlignment {
}
