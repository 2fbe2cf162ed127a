/*
 * A modifier element that holds one ScaleProvider. create puts the provider into a new ScaleNode.
 * update changes an existing node only when the provider differs, and equality and hashing follow
 * the provider.
 */
package unnamed;

final class PaddingValuesConsumingModifierElement extends ModifierNodeElement {
   public final ScaleProvider value;

   public PaddingValuesConsumingModifierElement(ScaleProvider value) {
      this.value = value;
   }

   /**
    * Equality and hash depend on the value alone.
    */
   @Override
   public boolean equals(Object other) {
      boolean same = true;
      if (other == this) {
         return true;
      } else if (!(other instanceof PaddingValuesConsumingModifierElement)) {
         return false;
      } else {
         // Comparing by the provider's equals lets an equal but separately built element count as
         // unchanged.
         if (!((PaddingValuesConsumingModifierElement)other).value.equals(this.value)) {
            same = false;
         }

         return same;
      }
   }

   @Override
   public Node create() {
      ScaleNode node = new ScaleNode();
      node.provider = this.value;
      return node;
   }

   @Override
   public int hashCode() {
      // The hash comes only from value, matching equals, so equal elements hash alike.
      return this.value.hashCode();
   }

   @Override
   public void update(Node node) {
      ScaleNode scaleNode = (ScaleNode) node;
      // Only a different provider is assigned and reported, so an equal value causes no change
      // notification.
      if (!this.value.equals(scaleNode.provider)) {
         scaleNode.provider = this.value;
         // The node is told after the new provider is in place, so its handler reads the new
         // value.
         scaleNode.onProviderChanged();
      }
   }
}
