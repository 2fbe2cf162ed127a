/*
 * Value type for an item tagged over the interval from start to end. The main constructor stores
 * all four fields first, then reports a start past end through PreconditionFailures.report;
 * whether construction then continues depends on that call. Equality and hashing cover item,
 * start, end and tag, with item allowed to be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Range {
   public final Object item;
   public final int start;
   public final int end;
   public final String tag;

   public Range(int start, int end, Object item, String tag) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
      boolean ordered;
      if(start <= end) {
         ordered = true;
      } else {
         ordered = false;
      }

      // Equal start and end is an empty range and is accepted. Only start greater than end is
      // reported through PreconditionFailures.report.
      if(!ordered) {
         PreconditionFailures.report("Reversed range is not supported");
      }

   }

   /**
    * Delegates with an empty tag, so a three-argument range equals a four-argument one only when
    * that one's tag is also empty.
    */
   public Range(int start, int end, Object item) {
      this(start, end, item, "");
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Range)) {
         return false;
      } else {
         Range range = (Range)other;
         if(!Intrinsics.areEqual(this.item, range.item)) {
            return false;
         } else if(this.start != range.start) {
            return false;
         } else if(this.end != range.end) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tag, range.tag);
         }
      }
   }

   public final int hashCode() {
      Object item = this.item;
      int itemHash;
      if(item == null) {
         itemHash = 0;
      } else {
         itemHash = item.hashCode();
      }

      // The tag must be non-null here, since its hashCode is called directly; a null item
      // contributes 0 before start and end are folded in with factor 31.
      return this.tag.hashCode() + MiscUtils.hashInt(this.end, MiscUtils.hashInt(this.start, itemHash * 31, 31), 31);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Range(item=");
      builder.append(this.item);
      builder.append(", start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(", tag=");
      builder.append(this.tag);
      builder.append(")");
      return builder.toString();
   }
}
