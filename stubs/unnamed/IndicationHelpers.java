// Stand-in for the UI toolkit's Modifier.indication.
package unnamed;

public final class IndicationHelpers {
    private IndicationHelpers() {
    }

    public static UiModifier indication(Modifier modifier, InteractionSourceRef source, IndicationRef indication) {
        // Ignores every argument here, unlike Compose, which chains onto the given modifier.
        return BaseModifier.INSTANCE;
    }
}
