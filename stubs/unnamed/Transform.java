// Stand-in for the UI toolkit's base of ForwardingTransform.
package unnamed;

public class Transform {
    public Element transformVertex(Element vertex) {
        return null;
    }
}
