// Stand-in for the node created by FocusableElement over an event source.
package unnamed;

public class SourceNode extends ElementNode {
    public SourceNode(EventSource source, int kind, Object extra) {
    }

    public void updateSource(EventSource source) {
    }
}
