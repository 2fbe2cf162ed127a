/*
 * Theme shape set with value semantics: the no-argument constructor is the only way to build one,
 * so two instances built while the tokens are unchanged hold the same references and compare
 * equal. Every field is final and keeps its token for the life of the object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds eight CornerBasedShape values taken from ShapeTokens. Equals, hashCode and toString cover all eight.
 */
public final class Shapes {
   public final CornerBasedShape extraSmall;
   public final CornerBasedShape small;
   public final CornerBasedShape medium;
   /**
    * Declared before large and extraLarge, yet the constructor, equals and hashCode handle large,
    * extraLarge, largeIncreased in that order.
    */
   public final CornerBasedShape largeIncreased;
   public final CornerBasedShape extraLarge;
   public final CornerBasedShape large;
   public final CornerBasedShape extralargeIncreased;
   public final CornerBasedShape extraExtraLarge;

   public Shapes() {
      CornerBasedShape extraSmall = ShapeTokens.CornerExtraSmall;
      CornerBasedShape small = ShapeTokens.CornerSmall;
      CornerBasedShape medium = ShapeTokens.CornerMedium;
      CornerBasedShape large = ShapeTokens.CornerLarge;
      CornerBasedShape extraLarge = ShapeTokens.CornerExtraLarge;
      CornerBasedShape largeIncreased = ShapeTokens.CornerLargeIncreased;
      CornerBasedShape extralargeIncreased = ShapeTokens.CornerExtraLargeIncreased;
      CornerBasedShape extraExtraLarge = ShapeTokens.CornerExtraExtraLarge;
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
         // Compares in the constructor's order and stops at the first mismatch;
         // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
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
      // Folds the hashes as h = h * 31 + next from extraSmall through extraExtraLarge in equals
      // order: extraSmall 2 then small 3 gives 65 before medium is added, and the products wrap on
      // int overflow. Every field must be non-null here, as hashCode is called on each.
      return this.extraExtraLarge.hashCode() + (this.extralargeIncreased.hashCode() + (this.largeIncreased.hashCode() + (this.extraLarge.hashCode() + (this.large.hashCode() + (this.medium.hashCode() + (this.small.hashCode() + this.extraSmall.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Shapes(extraSmall=");
      builder.append(this.extraSmall);
      builder.append(", small=");
      builder.append(this.small);
      builder.append(", medium=");
      builder.append(this.medium);
      builder.append(", large=");
      builder.append(this.large);
      // Prints largeIncreased before extraLarge, so the printed order differs from the order
      // equals and hashCode use.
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
