package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinearProgressIndicatorDraw implements Function1 {
    public final long trackColor;
    public final long indicatorColor;
    public final Function1 drawStopIndicator;

    public LinearProgressIndicatorDraw(
            int strokeCap,
            float gapSize,
            Function0 coercedProgress,
            long trackColor,
            long indicatorColor,
            Function1 drawStopIndicator) {
        this.hasStrokeCap = strokeCap != 0;
        this.gapSize = gapSize;
        this.coercedProgress = coercedProgress;
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.drawStopIndicator = drawStopIndicator;
    }

    public final boolean hasStrokeCap;
    public final float gapSize;
    public final Function0 coercedProgress;

    @Override
    public final Object invoke(Object p1) {
        DrawScope drawScope = (DrawScope) p1;
        // The low 32 bits of d() are read as a float and the high 32 bits as the other. For
        // example, d() = 0x42C8000043480000 gives 100f high and 200f low.
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL));
        int cap = hasStrokeCap ? 1 : 0;
        // With hasStrokeCap set and the low value not above the high one, v0(height) is added to
        // gapSize before dividing by v0 of the high value.
        float gapFraction = cap != 0 && !(Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (drawScope.d() >> 32))) ? gapSize + drawScope.v0(height) : gapSize;
        gapFraction = gapFraction / drawScope.v0(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        float progress = ((Number) coercedProgress.invoke()).floatValue();
        float trackStart = progress + Math.min(progress, gapFraction);
        // The first segment is drawn only when trackStart <= 1. Progress 0.4 with gapFraction 0.1
        // gives 0.5 and draws 0.5..1. Progress 0.6 with gapFraction 0.5 gives 1.1 and draws nothing.
        if (trackStart <= 1.0F) {
            ProgressIndicators.drawLinearIndicator(drawScope, trackStart, 1.0F, trackColor, height, cap);
        }
        ProgressIndicators.drawLinearIndicator(drawScope, 0.0F, progress, indicatorColor, height, cap);
        drawStopIndicator.invoke(drawScope);
        return Unit.INSTANCE;
    }
}
