// Stand-in for the UI toolkit's GraphicsLayerBlockForEnterExit data.
package unnamed;

public class LayerSpec {
    public DeferredAnimation alphaAnimation;
    public DeferredAnimation scaleAnimation;
    public DeferredAnimation originAnimation;
    public SegmentTransition transition;
    public EnterTransitionData enter;
    public ExitTransitionData exit;

    public LayerSpec() {
    }
}
