// Stand-in for the UI toolkit's LayoutCoordinates.
package unnamed;

public class NodeCoordinates {
}
