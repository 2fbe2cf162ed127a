// Stand-in for the UI toolkit's clickable modifier node.
package unnamed;

public class ClickableNode extends Node {
    public IndicationFactory indicationFactory;

    public NodeDelegate indicationNode;

    public boolean lazyIndication;

    public void undelegate(NodeDelegate p0) {
    }

    public void initIndication() {
    }

    public kotlin.jvm.functions.Function0 onClick;
}
