package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds eight a81 values taken from fg1. Equals, hashCode and toString cover all eight.
 */
public final class Shapes {
   public final a81 extraSmall;
   public final a81 small;
   public final a81 medium;
   public final a81 largeIncreased;
   public final a81 extraLarge;
   public final a81 large;
   public final a81 extralargeIncreased;
   public final a81 extraExtraLarge;

   public Shapes() {
      a81 extraSmall = fg1.a;
      a81 small = fg1.b;
      a81 medium = fg1.c;
      a81 large = fg1.d;
      // Fields are read from fg1 in order a to h, except that extraLarge takes f and
      // largeIncreased takes e.
      a81 extraLarge = fg1.f;
      a81 largeIncreased = fg1.e;
      a81 extralargeIncreased = fg1.g;
      a81 extraExtraLarge = fg1.h;
      this.extraSmall = extraSmall;
      this.small = small;
      this.medium = medium;
      this.large = large;
      this.extraLarge = extraLarge;
      this.largeIncreased = largeIncreased;
      this.extralargeIncreased = extralargeIncreased;
      this.extraExtraLarge = extraExtraLarge;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Shapes)) {
         return false;
      } else {
         Shapes shapes = (Shapes)other;
         // The order of checks does not change the result, because every field must match.
         if(!Intrinsics.areEqual(this.extraSmall, shapes.extraSmall)) {
            return false;
         } else if(!Intrinsics.areEqual(this.small, shapes.small)) {
            return false;
         } else if(!Intrinsics.areEqual(this.medium, shapes.medium)) {
            return false;
         } else if(!Intrinsics.areEqual(this.large, shapes.large)) {
            return false;
         } else if(!Intrinsics.areEqual(this.extraLarge, shapes.extraLarge)) {
            return false;
         } else if(!Intrinsics.areEqual(this.largeIncreased, shapes.largeIncreased)) {
            return false;
         } else if(!Intrinsics.areEqual(this.extralargeIncreased, shapes.extralargeIncreased)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.extraExtraLarge, shapes.extraExtraLarge);
         }
      }
   }

   public final int hashCode() {
      // This is a 31-based polynomial starting at extraSmall. Unlike equals, it calls hashCode
      // directly, so every field must be non-null.
      return this.extraExtraLarge.hashCode() + (this.extralargeIncreased.hashCode() + (this.largeIncreased.hashCode() + (this.extraLarge.hashCode() + (this.large.hashCode() + (this.medium.hashCode() + (this.small.hashCode() + this.extraSmall.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
   }

   /**
    * Fields are printed in a different order from their declarations: large, then largeIncreased,
    * then extraLarge.
    */
   public final String toString() {
      StringBuilder builder = new StringBuilder("Shapes(extraSmall=");
      builder.append(this.extraSmall);
      builder.append(", small=");
      builder.append(this.small);
      builder.append(", medium=");
      builder.append(this.medium);
      builder.append(", large=");
      builder.append(this.large);
      builder.append(", largeIncreased=");
      builder.append(this.largeIncreased);
      builder.append(", extraLarge=");
      builder.append(this.extraLarge);
      builder.append(", extralargeIncreased=");
      builder.append(this.extralargeIncreased);
      builder.append(", extraExtraLarge=");
      builder.append(this.extraExtraLarge);
      builder.append(")");
      return builder.toString();
   }
}
