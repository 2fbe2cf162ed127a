// Stand-in for the UI toolkit's focus requester node.
package unnamed;

public class InputNode extends Node {
    public FocusRequester target;

    public boolean enabled;
}
