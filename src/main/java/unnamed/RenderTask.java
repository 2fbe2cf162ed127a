/*
 * Captures every argument of EntryMapper.renderContent so the call can be replayed later as a
 * Function2 that takes a Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderTask implements Function2 {
    public final Function0 scope;
    public final TextMeasureRequest transform;
    public final float scale;
    public final Modifier shape;
    public final Color brush;
    public final long startTime;
    public final long endTime;
    public final FloatRect config;
    public final Config clip;
    public final int width;
    public final int height;

    public RenderTask(Function0 scope, TextMeasureRequest transform, float scale, Modifier shape, Color brush,
                      long startTime, long endTime, FloatRect config, Config clip, int width, int height) {
        this.scope = scope;
        this.transform = transform;
        this.scale = scale;
        this.shape = shape;
        this.brush = brush;
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = config;
        this.clip = clip;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the first argument, cast to Composer, is used; the second is ignored.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // width gets its lowest bit forced on (e.g. 6 becomes 7) and both width and height go
        // through updateChangedFlags before reaching renderContent. The result is always Unit.
        EntryMapper.renderContent(this.scope, this.transform, this.scale, this.shape, this.brush, this.startTime, this.endTime, this.config, this.clip, (Composer) composer, TextMeasureUtils.updateChangedFlags(this.width | 1), TextMeasureUtils.updateChangedFlags(this.height));
        return Unit.INSTANCE;
    }
}
