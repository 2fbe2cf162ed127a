// Stand-in for the UI toolkit's DragAndDropEvent wrapper.
package unnamed;

public class EventHolder {
    public EventHolder(android.view.DragEvent p0, byte p1) {
    }
}
