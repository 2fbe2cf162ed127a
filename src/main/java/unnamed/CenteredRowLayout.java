/*
 * Places three measured children in one row: the start child at the left edge, the end child flush
 * against the right edge of the constraints' maximum width, and the middle child between them,
 * each centred vertically within layoutWidth. The layout pass calls invoke with a Placer; the
 * constructor only keeps what invoke needs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredRowLayout implements Function1 {
    public final LayoutBase startPlaceable;
    public final int layoutWidth;
    public final LayoutBase middlePlaceable;
    public final LayoutBase endPlaceable;
    public final long constraints;
    public final PixelDensity density;

    public CenteredRowLayout(LayoutBase startPlaceable, int layoutWidth, LayoutBase middlePlaceable,
                             LayoutBase endPlaceable, long constraints, PixelDensity density,
                             as1 measurable, int i, int j) {
        this.startPlaceable = startPlaceable;
        this.layoutWidth = layoutWidth;
        this.middlePlaceable = middlePlaceable;
        this.endPlaceable = endPlaceable;
        this.constraints = constraints;
        this.density = density;
    }

    @Override
    public final Object invoke(Object layoutResult) {
        Placer placer = (Placer) layoutResult;

        // The start child sits at x 0; y centres it, e.g. layoutWidth 56 and height 24 give y 16.
        Placer.place(placer, this.startPlaceable, 0, (this.layoutWidth - this.startPlaceable.height) / 2);

        float minStartPadding = wc.c;
        // Left limit for the middle child: the larger of the rounded padding and the start child's
        // width, so the middle child never overlaps the start child.
        int minStartX = Math.max(this.density.roundToPx(minStartPadding), this.startPlaceable.width);
        int endWidth = this.endPlaceable.width;
        int middleWidth = this.middlePlaceable.width;

        // The factor (1.0F + -1.0F) is zero, so middleX starts at 0 whatever the widths are.
        int middleX = Math.round((1.0F + -1.0F) * ((ConstraintOps.maxWidth(this.constraints) - middleWidth) / 2.0F));
        // Keep the middle child clear of the start child and of the end child.
        if (middleX < minStartX) {
            // This sets middleX to exactly minStartX.
            middleX += minStartX - middleX;
        } else if (this.middlePlaceable.width + middleX > ConstraintOps.maxWidth(this.constraints) - endWidth) {
            // Shifts left so the right edge meets the end child, e.g. maxWidth 300, endWidth 50,
            // width 100, middleX 180: right edge 280 exceeds 250, so middleX becomes 150.
            middleX += ConstraintOps.maxWidth(this.constraints) - endWidth - (this.middlePlaceable.width + middleX);
        }

        Placer.place(placer, this.middlePlaceable, middleX, (this.layoutWidth - this.middlePlaceable.height) / 2);
        Placer.place(placer, this.endPlaceable, ConstraintOps.maxWidth(this.constraints) - this.endPlaceable.width, (this.layoutWidth - this.endPlaceable.height) / 2);
        return Unit.INSTANCE;
    }
}
