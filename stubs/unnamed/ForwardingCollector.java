// Stand-in for the UI toolkit's collector forwarding scroll events.
package unnamed;

public class ForwardingCollector {
    public ForwardingCollector(InnerScope scope, ScopeBridge bridge, int kind) {
    }
}
