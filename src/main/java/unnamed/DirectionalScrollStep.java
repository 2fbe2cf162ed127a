/*
 * Positions one laid-out target when invoked with a Placer, and opCode picks how. Codes 0, 1, 4, 6
 * and any other unlisted value call placeRelative at the origin; 3, 5 and 7 call place at the
 * origin. Code 2 positions the target manually, shifting it to the right edge of the parent in
 * right-to-left layouts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DirectionalScrollStep implements Function1 {
  public final byte opCode;
  public final LayoutBase target;

  public DirectionalScrollStep(final LayoutBase layout, final byte opCode) {
    this.opCode = opCode;
    this.target = layout;
  }

  @Override
  public final Object invoke(final Object arg) {
    switch (opCode) {
      case 0:
        Placer.placeRelative((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 1:
        Placer.placeRelative((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 2:
        // Mirror the horizontal position for right-to-left layouts.
        if (((Placer) arg).getLayoutDirection() != LayoutDirection.Ltr && ((Placer) arg).getParentWidth() != 0) {
          // The x offset is packed into the upper 32 bits of the long, with y left at 0. For
          // example, parentWidth 400 and target width 100 give x = 300, so the target's right edge
          // meets the parent's.
          final long l = (long) (((Placer) arg).getParentWidth() - this.target.width) << 32;
          ((Placer) arg).prepare(this.target);
          this.target.applyLayout(OffsetMath.add(l, this.target.offset), 0.0f, null);
        } else {
          ((Placer) arg).prepare(this.target);
          // In left-to-right layouts, or when the parent width is 0, only the target's own offset
          // is applied.
          this.target.applyLayout(OffsetMath.add(0L, this.target.offset), 0.0f, null);
        }
        return Unit.INSTANCE;
      case 3:
        Placer.place((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 4:
        Placer.placeRelative((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 5:
        Placer.place((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 6:
        Placer.placeRelative((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      case 7:
        Placer.place((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
      default:
        Placer.placeRelative((Placer) arg, this.target, 0, 0);
        return Unit.INSTANCE;
    }
  }
}
