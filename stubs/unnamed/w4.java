// Stand-in for the UI toolkit's Material AlertDialog composable that AlertDialogRestart restarts (w4.c).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class w4 {
    private w4() {
    }

    public static void c(Function0 onDismiss, dm confirm, Modifier modifier, Function2 dismiss, Function2 icon, Function2 title,
            Shape shape, long containerColor, long iconColor, long titleColor, long textColor, lu properties,
            Composer composer, int changed, int changed1) {
    }
}
