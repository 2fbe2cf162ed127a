// Stand-in for the UI toolkit's SlotReader.
package unnamed;

public class SlotReader {
    public int[] groups = new int[0];
    public int groupsSize;
    public int slotsSize;

    /**
     * Always false here; the real reader checks that group.
     */
    public boolean isGroup(int index) {
        return false;
    }

    public Object get(int index) {
        return null;
    }

    public Object slot(int group, int index) {
        return null;
    }

    public void close() {
    }
}
