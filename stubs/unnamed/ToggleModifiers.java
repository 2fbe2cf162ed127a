// Stand-in for the UI toolkit's Modifier.toggleable (value, enabled, role, onValueChange).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleModifiers {
    private ToggleModifiers() {
    }

    public static UiModifier toggleable(Modifier modifier, boolean value, boolean enabled, SemanticRole role, Function1 onValueChange, int defaults) {
        // Role is ignored here, unlike the toolkit, which sets it as semantics.
        return ModifierChain.of(modifier, new ClickModifier(onValueChange, true, value, enabled));
    }
}
