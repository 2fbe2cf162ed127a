// Stand-in for the UI toolkit's drag offset.
package unnamed;

public class DragOffset {
}
