// Stand-in for the UI toolkit's Modifier.Node as created by modifier elements.
package unnamed;

public class ElementNode extends Node {
    public ElementNode() {
    }

    public Element element;

    public void invalidate() {
    }
}
