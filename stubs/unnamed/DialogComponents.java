// Stand-in for the UI toolkit's AlertDialog (onDismiss, confirm, modifier, dismiss, icon/title, text, ...; 16 arguments).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DialogComponents {
    private DialogComponents() {
    }

    public static void alertDialog(Function0 onDismissRequest, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object shape, long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int changed1) {
        MaterialViews.alertDialog(composer, onDismissRequest, confirmButton, dismissButton, title, text);
    }

    /** UI toolkit: Modifier.triStateToggleable. */
    public static UiModifier triStateToggle(ToggleState state, IndicationRef indication, boolean enabled, RoleRef role, Function0 onClick) {
        // Returns the base modifier, dropping the toggle, indication and click the toolkit adds.
        return BaseModifier.INSTANCE;
    }

    /** UI toolkit: ProvideTextStyle. */
    public static void provideStyle(TextStyleValue style, ContentBlock content, Composer composer, int changed) {
    }
}
