// Stand-in for the UI toolkit's SizeNode.
package unnamed;

public class SizeNode extends Node {
    public Object measuredSize;

    public Object remeasureListener;
}
