/*
 * Captures every argument of a draw call and replays them to EntryMapper.drawContent whenever it
 * is invoked with a Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposes the content with updated change flags.
public final class ComposeRenderer implements Function2 {
    public final Function0 provider;
    public final Modifier modifier;
    public final Color state;
    public final long offset;
    public final long size;
    public final FloatRect style;
    public final Config content;
    public final int flags;

    public ComposeRenderer(Function0 provider, Modifier modifier, Color state, long offset, long size, FloatRect style, Config content, int flags) {
        this.provider = provider;
        this.modifier = modifier;
        this.state = state;
        this.offset = offset;
        this.size = size;
        this.style = style;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intArg) {
        Composer composer2 = (Composer) composer;
        // Bit 0 is forced on before the flags go through updateChangedFlags; the incoming intArg
        // is ignored, so every replay uses the stored flags.
        int changed = TextMeasureUtils.updateChangedFlags(this.flags | 1);
        EntryMapper.drawContent(provider, modifier, state, offset, size, style, content, composer2, changed);
        return Unit.INSTANCE;
    }
}
