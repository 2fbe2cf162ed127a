// Stand-in for the UI toolkit's LayoutNode companion holder.
package unnamed;

public final class LayoutNodes {
    public static final Object companion = new Object();

    private LayoutNodes() {
    }

    /** ComposeUiNode.Constructor and the SetMeasurePolicy/SetResolvedCompositionLocals/SetCompositeKeyHash/SetModifier updaters. */
    public static final factory nodeFactory = null;
    public static final Updater setMeasurePolicy = new Updater();
    public static final Updater setLocals = new Updater();
    public static final Updater setCompositeKeyHash = new Updater();
    public static final Updater setModifier = new Updater();
}
