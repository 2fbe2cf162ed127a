// Stand-in for the UI toolkit's DragAndDropManager.
package unnamed;

public interface DropManager {
}
