/*
 * Stored call that, when invoked with a composer, re-runs FieldLayouts.render with the captured
 * content, style, density, overlay, enabled, shape and colors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function2 content, overlay;
    public final Function0 style;
    public final Modifier density;
    public final ShapeSpec shape;
    public final ScaleProvider colors;
    public final boolean enabled;
    /**
     * Kept as shorts, so only the low 16 bits of each int flag word given to the constructor
     * survive.
     */
    public final short startFlags, endFlags;

    public TextFieldLambda(Function2 content, Function0 style, Modifier density, Function2 overlay, boolean enabled, ShapeSpec shape, ScaleProvider colors, int startFlags, int endFlags) {
        this.content = content;
        this.style = style;
        this.density = density;
        this.overlay = overlay;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.startFlags = (short) startFlags;
        this.endFlags = (short) endFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is forced on in the start flags before updateChangedFlags, the end flags go
        // through unchanged, and changedArg is not read.
        int dirty1 = TextMeasureUtils.updateChangedFlags(this.startFlags | 1);
        int dirty2 = this.endFlags;
        FieldLayouts.render(this.content, this.style, this.density, this.overlay, this.enabled, this.shape, this.colors, composer, dirty1, dirty2);
        return Unit.INSTANCE;
    }
}
