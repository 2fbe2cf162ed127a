/*
 * Emits a column that fills all available space, draws the header first and the body under it,
 * then closes the column and the replace group.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** The frame of a full screen: its top bar, then its body filling the rest. */
public final class ScreenLayouts {
    private ScreenLayouts() {
    }

    public static void frame(Function2 body, Config header, Object padding, Composer composer, int changed) {
        composer.startReplaceGroup(406221012);
        ComposerUtils.startColumn(composer, SizeModifiers.fillAll, 0.0F);
        header.invoke(composer, 0);
        body.invoke(composer, 0);
        // Each start above needs a matching end here, innermost first.
        composer.end(true);
        composer.end(false);
    }
}
