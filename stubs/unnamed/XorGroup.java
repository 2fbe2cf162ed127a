// Stand-in for the UI toolkit's saveable holder of a saved-state source.
package unnamed;

public class XorGroup {
    public DragState source;
}
