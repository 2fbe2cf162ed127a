/*
 * Composable callback that replays a captured ProgressIndicator2.draw call with the brush, time
 * range, direction and weight it was built with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapeLambda implements Function2 {

    public final float weight;

    public final byte mode;

    public final byte flags;

    @Override
    public final Object invoke(Object a, Object o) {
        Composer composer = (Composer) a;
        // The second lambda argument is ignored; mode gets its lowest bit set before
        // ChangeFlags.update.
        ProgressIndicator2.draw(brush, startTime, endTime, reversed ? 1 : 0, weight, composer,
                ChangeFlags.update(mode | 1), flags);
        return Unit.INSTANCE;
    }

    public ShapeLambda(Modifier modifier, long l, long l2, int reversed, float f, int state, int p) {
        this.brush = modifier;
        this.startTime = l;
        this.endTime = l2;
        // Any nonzero int counts as reversed. Mode and flags keep only their low eight bits.
        this.reversed = reversed != 0;
        this.weight = f;
        this.mode = (byte) state;
        this.flags = (byte) p;
    }

    public final Modifier brush;

    public final long startTime;

    public final long endTime;

    public final boolean reversed;
}
