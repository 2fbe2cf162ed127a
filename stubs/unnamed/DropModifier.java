// Stand-in for the UI toolkit's drag-and-drop modifier.
package unnamed;

public class DropModifier {
    public DropModifier(DragHandler p0) {
    }
}
