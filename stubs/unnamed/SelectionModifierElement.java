// Stand-in for the UI toolkit's SelectableElement.
package unnamed;

public final class SelectionModifierElement implements UiModifier {
    /**
     * Keeps no arguments; toolkit does.
     */
    public SelectionModifierElement(boolean selected, InteractionSourceRef source, IndicationRef indication, boolean useLocalIndication, boolean enabled, RoleRef role, kotlin.jvm.functions.Function0 onClick) {
    }
}
