/*
 * Defers a draw call: the constructor keeps style, color, drawable, shape, painter and alpha, and
 * invoke passes them with the ComposerImpl from its first argument to sg1.a, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaintStep implements Function2 {
   public final Modifier style;
   public final Shape color;
   public final gi drawable;
   public final hi shape;
   public final dm painter;
   public final byte alpha;

   public PaintStep(Modifier style, Shape color, gi drawable, hi shape, dm painter, int flags, int alpha) {
      this.style = style;
      this.color = color;
      this.drawable = drawable;
      this.shape = shape;
      this.painter = painter;
      // Alpha is narrowed to a byte, so values above 127 wrap negative: 200 is stored and passed
      // on as -56.
      this.alpha = (byte)alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      // The fixed 196615 is passed to ChangeFlags.update, not any constructor argument.
      int updatedFlags = ChangeFlags.update(196615);
      sg1.a(this.style, this.color, this.drawable, this.shape, this.painter, composer, updatedFlags, this.alpha);
      return Unit.INSTANCE;
   }
}
