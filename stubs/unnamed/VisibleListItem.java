// Stand-in for the UI toolkit's LazyListItemInfo (index, main axis size).
package unnamed;

public class VisibleListItem {
    public int index;
    public int mainAxisSize;
}
