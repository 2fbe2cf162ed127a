// Stand-in for the UI toolkit's ScrollableElement (state, orientation, reverseDirection, enabled, interactionSource).
package unnamed;

public class ChannelSource extends Gear2AnchorTranslator {
    public ChannelSource(ScrollableState state, Orientation orientation, boolean reverseDirection, boolean enabled, InteractionSourceRef interactionSource) {
    }
}
