package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Segment with hf1.f slots in an atomic array, and f() reports that same count.
 */
public final class SemaphoreSegment extends hd1 {
   public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }

   @Override
   public final int f(){
      return SemaphoreConstants.segmentSize;
   }

   @Override
   public final void g(int index, CoroutineContext context) {
      AtomicReferenceArray slots = this.slots;
      NamedCode cancelled = SemaphoreConstants.cancelled;
      slots.set(index, cancelled);
      h();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
      builder.append(d);
      builder.append(", hashCode=");
      builder.append(this.hashCode());
      builder.append("]");
      return builder.toString();
   }
}
