/*
 * Captures every argument of a ScreenLayout.render call so that the same call can be repeated
 * later from a (composer, int) callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScaffoldCallWrapper extends Lambda implements Function2 {
    public final ShapeSet shape;
    public final Config modifier;
    public final int flags;
    public final ScreenState state;
    public final Function2 content;
    public final Function1 callback;
    public final ScreenOptions options;
    public final ColorSet colors;

    public ScaffoldCallWrapper(ScreenState state, Function1 callback, ScreenOptions options, ColorSet colors, ShapeSet shape, Function2 display, Config config, int fl) {
        super(2);
        this.state = state;
        this.callback = callback;
        this.options = options;
        this.colors = colors;
        this.shape = shape;
        this.content = display;
        this.modifier = config;
        this.flags = fl;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerHandle c = (ComposerHandle) p1;
        ((Number) p2).intValue();
        // The int argument is ignored. The stored flags, with bit 0 forced on, go through
        // updateChangedFlags, so stored 6 becomes 7 before the update.
        int flags = TextMeasureUtils.updateChangedFlags(this.flags | 1);
        Function2 display = content;
        ShapeSet ref1 = shape;
        ColorSet ref3 = colors;
        ScreenLayout.render(state, callback, options, ref3, ref1, display, modifier, c, flags);
        return Unit.INSTANCE;
    }
}
