// Stand-in for the UI toolkit's BringIntoViewResponder node.
package unnamed;

public class BringIntoViewNode {
    public ViewportController viewportController = new ViewportController();
}
