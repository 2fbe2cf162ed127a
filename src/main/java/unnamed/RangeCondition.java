/*
 * Answers, as a Boolean, whether the scroll state can still move: kind 0 checks that value sits
 * below maxValue, other kinds that value is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RangeCondition implements Function0 {
   public final byte kind;
   public final ScrollState state;

   public RangeCondition(ScrollState state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      boolean positive = false;
      boolean belowLimit = false;
      // kind 0 compares against the upper limit, any other kind against zero
      if(this.kind == 0){
         // The comparison is strict: value 100 with maxValue 100 gives false.
         if(this.state.value.g() < this.state.maxValue.g()) {
            belowLimit = true;
         }

         return belowLimit;
      } else {
         if(this.state.value.g() > 0) {
            positive = true;
         }

         return positive;
      }
   }
}
