// Stand-in for the UI toolkit's MutableScatterSet of nodes.
package unnamed;

import java.util.HashSet;

public class NodeSet extends HashSet {
    public NodeSet() {
    }
}
