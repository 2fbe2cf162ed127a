/*
 * Places up to three LayoutBase blocks on a Placer when invoked with it, using ints captured at
 * construction. first is always placed, while second and third are placed only when non-null, each
 * with its own pair of ints. It returns Unit, so it works as a one-argument placement callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParagraphBlockApplier implements Function1 {
    public final LayoutBase first;
    public final int firstStart;
    public final LayoutBase second;
    public final int secondStart;
    public final int secondEnd;
    public final LayoutBase third;
    public final int thirdStart;
    public final int thirdEnd;

    public ParagraphBlockApplier(LayoutBase first, int firstStart, LayoutBase second, int secondStart, int secondEnd, LayoutBase third, int thirdStart, int thirdEnd) {
        this.first = first;
        this.firstStart = firstStart;
        this.second = second;
        this.secondStart = secondStart;
        this.secondEnd = secondEnd;
        this.third = third;
        this.thirdStart = thirdStart;
        this.thirdEnd = thirdEnd;
    }

    @Override
    public final Object invoke(Object target) {
        // A target that is not a Placer makes this cast throw ClassCastException.
        Placer placer = (Placer) target;
        // first gets 0 and firstStart, while the other two get both of their stored ints; the
        // order is always first, second, third.
        Placer.place(placer, this.first, 0, this.firstStart);
        LayoutBase layoutBase = this.second;
        if (layoutBase != null) {
            Placer.place(placer, layoutBase, this.secondStart, this.secondEnd);
        }
        LayoutBase layoutBase2 = this.third;
        if (layoutBase2 != null) {
            Placer.place(placer, layoutBase2, this.thirdStart, this.thirdEnd);
        }
        return Unit.INSTANCE;
    }
}
