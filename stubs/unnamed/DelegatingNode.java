// Stand-in for the UI toolkit's DelegatingNode.
package unnamed;

public class DelegatingNode extends Node {
    public Node delegate;
    public ModifierNodeLink firstDelegate;
}
