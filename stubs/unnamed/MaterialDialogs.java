// Stand-in for the UI toolkit's dialog composable (AlertDialog arguments: dismiss request, buttons, modifier, icon, title, shape, colours, properties).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MaterialDialogs {
    private MaterialDialogs() {
    }

    /**
     * Draws nothing, while Material AlertDialog shows a dialog.
     */
    public static void alertDialog(Function0 onDismiss, dm confirm, Modifier modifier, Function2 dismiss, Function2 icon, Function2 title,
            Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogProperties properties,
            Composer composer, int changed, int changed1) {
    }
}
