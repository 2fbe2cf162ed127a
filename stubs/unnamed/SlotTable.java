// Stand-in for the UI toolkit's SlotTable (always empty here).
package unnamed;

public class SlotTable {
    public int size;

    public SlotReader openReader() {
        return new SlotReader();
    }

    public void insert(Object value) {
    }
}
