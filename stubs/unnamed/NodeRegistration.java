// Stand-in for the UI toolkit's registry of attached nodes.
package unnamed;

public class NodeRegistration {
    public java.util.Set nodes;
}
