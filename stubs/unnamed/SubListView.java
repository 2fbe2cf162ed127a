// Stand-in for the UI toolkit's persistent list sub-list view.
package unnamed;

public class SubListView extends java.util.AbstractList {
    public SubListView(ImmutableList p0, int p1, int p2) {
    }

    @Override
    public Object get(int index) {
        return null;
    }

    @Override
    public int size() {
        // Always empty, whatever the bounds.
        return 0;
    }
}
