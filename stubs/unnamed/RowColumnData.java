// Stand-in for the UI toolkit's RowColumnParentData.
package unnamed;

public class RowColumnData {
    public CrossAlignment alignment;
}
