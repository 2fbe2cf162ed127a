// Stand-in for the UI toolkit's composed selectable modifier factory.
package unnamed;

public final class SelectionModifierFactory {
    public SelectionModifierFactory(IndicationRef indication, boolean selected, boolean enabled, RoleRef role, kotlin.jvm.functions.Function0 onClick) {
    }
}
