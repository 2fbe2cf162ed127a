// Stand-in for the UI toolkit's SlotTable Anchor (group location).
package unnamed;

public class Anchor {
    public int location;
    public Object owner;
}
