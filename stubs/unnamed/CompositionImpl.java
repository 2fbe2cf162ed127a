// Stand-in for the UI toolkit's CompositionImpl (its slot table).
package unnamed;

public class CompositionImpl {
    public SlotTableView slotTable = new SlotTableView();
}
