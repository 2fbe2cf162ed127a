package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinearProgressIndicatorDraw implements Function1 {
    public final long g;
    public final long h;
    public final Function1 i;

    public LinearProgressIndicatorDraw(
            int useRtl,
            float middleLength,
            Function0 borderProvider,
            long startOffset,
            long endOffset,
            Function1 decorator) {
        this.d = useRtl != 0;
        this.e = middleLength;
        this.f = borderProvider;
        this.g = startOffset;
        this.h = endOffset;
        this.i = decorator;
    }

    public final boolean d;
    public final float e;
    public final Function0 f;

    @Override
    public final Object invoke(Object p1) {
        hx drawScope = (hx) p1;
        // The low 32 bits of d() are read as a float and the high 32 bits as the other. For
        // example, d() = 0x42C8000043480000 gives 100f high and 200f low.
        float height = Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL));
        int reversed = d ? 1 : 0;
        // With d set and the low value not above the high one, v0(height) is added to e before
        // dividing by v0 of the high value.
        float middle = reversed != 0 && !(Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL)) > Float.intBitsToFloat((int) (drawScope.d() >> 32))) ? e + drawScope.v0(height) : e;
        middle = middle / drawScope.v0(Float.intBitsToFloat((int) (drawScope.d() >> 32)));
        float provider = ((Number) f.invoke()).floatValue();
        float min = provider + Math.min(provider, middle);
        // The first segment is drawn only when min <= 1. Provider 0.4 with middle 0.1 gives 0.5
        // and draws 0.5..1. Provider 0.6 with middle 0.5 gives 1.1 and draws nothing.
        if (min <= 1.0F) {
            r41.c(drawScope, min, 1.0F, g, height, reversed);
        }
        r41.c(drawScope, 0.0F, provider, h, height, reversed);
        i.invoke(drawScope);
        return Unit.INSTANCE;
    }
}
