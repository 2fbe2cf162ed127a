// Stand-in for the UI toolkit's LayoutNode constructor and setter defaults.
package unnamed;

public class NodeDefaults {
    public static NodeFactory constructor;

    public static Object setCompositeKeyHash;
}
