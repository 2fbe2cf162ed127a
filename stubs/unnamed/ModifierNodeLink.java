// Stand-in for the UI toolkit's Modifier.Node links (kind set, parent, child, attached).
package unnamed;

public class ModifierNodeLink {
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean attached;
    public ModifierNodeLink parent;
    public ModifierNodeLink child;
}
