// Stand-in for the UI toolkit's ComposeUiNode.Companion (node constructor and node setters; h: the block applied through Updater.update).
package unnamed;

public final class ComposeUiNodeCompanion {
    public static final NodeFactory Constructor = null;
    public static final Object SetModifier = new Object();
    public static final Object SetResolvedCompositionLocals = new Object();
    public static final Object SetMeasurePolicy = new Object();
    public static final Object SetCompositeKeyHash = new Object();
    public static final Object h = new Object();

    private ComposeUiNodeCompanion() {
    }
}
