/*
 * Given a Placer, prepares the layer and applies its layout at the sum of two packed offsets
 * combined with the layer's own offset, passing the stored callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddOffsetLambda extends Lambda implements Function1 {
   public final LayoutBase layer;
   public final long offsetA;
   public final long offsetB;
   public final LayoutCallback callback;

   public AddOffsetLambda(LayoutBase layer, long offsetA, long offsetB, LayoutCallback callback) {
      super(1);
      this.layer = layer;
      this.offsetA = offsetA;
      this.offsetB = offsetB;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      Placer placer = (Placer)arg;
      long offsetA = this.offsetA;
      long offsetB = this.offsetB;
      LayoutBase layer = this.layer;
      placer.prepare(layer);
      // add the packed offsets component-wise: high 32 bits and low 32 bits
      long high = (long)((int)(offsetA >> 32) + (int)(offsetB >> 32)) << 32;
      // Each half is added as an int, so an overflowing sum wraps inside its own 32 bits instead
      // of carrying into the other half; for example (1<<32|5) plus (2<<32|7) packs to (3<<32|12).
      long low = (long)((int)(offsetA & 4294967295L) + (int)(offsetB & 4294967295L)) & 4294967295L;
      layer.applyLayout(OffsetMath.combine(high | low, layer.offset), 0.0F, this.callback);
      return Unit.INSTANCE;
   }
}
