/*
 * A segment identified by id and linked to a previous one: cancelling the waiter at a slot
 * overwrites that slot with the cancelled marker and then tells the base Segment that a slot was
 * cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

/**
 * Segment with SemaphoreConstants.segmentSize slots in an atomic array, and getNumberOfSlots()
 * reports that same count.
 */
public final class SemaphoreSegment extends Segment {
   public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
   }

   @Override
   public final int getNumberOfSlots(){
      return SemaphoreConstants.segmentSize;
   }

   @Override
   public final void onCancellation(int index, CoroutineContext context) {
      // The marker is written before onSlotCleaned so the slot already reads as cancelled when the
      // base class counts it.
      this.slots.set(index, SemaphoreConstants.cancelled);
      onSlotCleaned();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SemaphoreSegment[id=");
      builder.append(id);
      builder.append(", hashCode=");
      builder.append(this.hashCode());
      builder.append("]");
      return builder.toString();
   }
}
