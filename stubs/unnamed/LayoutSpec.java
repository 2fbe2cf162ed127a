// Stand-in for the UI toolkit's RowColumnMeasurePolicy.
package unnamed;

public class LayoutSpec {
    public CrossAlignment defaultAlignment;
}
