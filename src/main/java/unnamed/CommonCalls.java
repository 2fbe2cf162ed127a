/*
 * Static helpers with no state: an equality test that accepts nulls, and a canvas call that goes
 * straight to MaterialViews.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Helper bag: Kotlin's areEqual and the toolkit's Canvas composable. */
public final class CommonCalls {
    private CommonCalls() {
    }

    /** Null-safe equality (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null is never equal to a non-null. Otherwise the first
        // argument's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Toolkit: Canvas(modifier, onDraw) (a checkbox drawing shows as a CheckBox View). */
    public static void drawCanvas(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        MaterialViews.canvas(composer, modifier, onDraw);
    }
}
