/*
 * A fixed corner size in dp that resolves to pixels through the density alone; equality compares
 * sizes with DpValues.areEqual and hashing uses Float.hashCode.
 */
package unnamed;

public final class CornerSize implements CornerSizeSpec {
   public final float size;

   public CornerSize(float size) {
      this.size = size;
   }

   @Override
   public float resolve(long shapeSize, PixelDensity density) {
      // shapeSize is ignored, so every shape size gets the same corner.
      return density.dpToPx(this.size);
   }

   @Override
   public boolean equals(Object other) {
      if (other != this) {
         if (!(other instanceof CornerSize)) {
            return false;
         }

         if (!DpValues.areEqual(this.size, ((CornerSize)other).size)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.size);
   }

   @Override
   public String toString() {
      StringBuilder text = new StringBuilder("CornerSize(size = ");
      text.append(this.size);
      // For size 4 the text reads "CornerSize(size = 4.0.dp)".
      text.append(".dp)");
      return text.toString();
   }
}
