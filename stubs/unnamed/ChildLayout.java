// Stand-in for the UI toolkit's LayoutCoordinates of a bring-into-view child.
package unnamed;

public class ChildLayout {
}
