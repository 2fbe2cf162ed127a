/*
 * Immutable path segment holding three x/y point pairs, with value-based equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float x3;
   public final float y3;

   public CurveToSegment(float x1, float y1, float x2, float y2, float x3, float y3) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.x3 = x3;
      this.y3 = y3;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurveToSegment)) {
         return false;
      } else {
         CurveToSegment that = (CurveToSegment)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with Float.hashCode.
         return Float.compare(this.x1, that.x1) == 0 && Float.compare(this.y1, that.y1) == 0 && Float.compare(this.x2, that.x2) == 0 && Float.compare(this.y2, that.y2) == 0 && Float.compare(this.x3, that.x3) == 0 && Float.compare(this.y3, that.y3) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // Folds all six coordinates into the hash in declaration order, starting from x1's hash
      // times 31 and ending by adding y3's hash.
      int hash = Float.hashCode(this.x1) * 31;
      int withY1 = MiscUtils.hashFloat(this.y1, hash, 31);
      int withX2 = MiscUtils.hashFloat(this.x2, withY1, 31);
      int withY2 = MiscUtils.hashFloat(this.y2, withX2, 31);
      int withX3 = MiscUtils.hashFloat(this.x3, withY2, 31);
      return Float.hashCode(this.y3) + withX3;
   }

   @Override
   public final String toString() {
      // Produces text such as CurveTo(x1=1.0, y1=2.0, ..., y3=6.0), with the last value and the
      // closing parenthesis handed to MiscUtils.appendFloatChar.
      return MiscUtils.appendFloatChar((new StringBuilder("CurveTo(x1=")).append(this.x1).append(", y1=").append(this.y1).append(", x2=").append(this.x2).append(", y2=").append(this.y2).append(", x3=").append(this.x3).append(", y3="), this.y3, ')');
   }
}
