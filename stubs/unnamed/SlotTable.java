// Stand-in for the UI toolkit's SlotTable (always empty here).
package unnamed;

public class SlotTable {
    public int size;

    public SlotReader openReader() {
        return new SlotReader();
    }

    public void insert(Object value) {
    }

    // SlotWriter view used by change-list operations (SegmentCounter): group cursor and group words.
    public int[] groups = new int[0];
    public int end;
    public int anchor;
    public int limit;

    public int indexOf(Key key) {
        return 0;
    }

    public boolean isStart(int group) {
        return false;
    }

    public int parentOf(int[] groups, int group) {
        return -1;
    }

    public int slotOf(int group) {
        return group;
    }

    public boolean inRange(int end, int group) {
        return false;
    }

    public int nextOf(int group) {
        return 1;
    }

    public Object keyAt(int group) {
        return null;
    }

    public void advance() {
    }

    public int consumeWidth() {
        return 0;
    }

    public void closeGroup() {
    }
}
