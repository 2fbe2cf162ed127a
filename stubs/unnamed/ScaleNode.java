// Stand-in for the UI toolkit's padding-values modifier node.
package unnamed;

public class ScaleNode extends Node {
    public ScaleProvider provider;

    public ScaleNode() {
    }

    public void onProviderChanged() {
    }
}
