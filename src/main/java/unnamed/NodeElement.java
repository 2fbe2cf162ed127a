package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries state, config and orientation into a LazyLayoutBeyondBoundsModifierNode. f builds a new node and g refreshes an
 * existing one.
 */
final class NodeElement extends ModifierNodeElement {
   public final LazyLayoutBeyondBoundsState state;
   public final LazyLayoutBeyondBoundsInfo config;
   public final Orientation orientation;

   public NodeElement(LazyLayoutBeyondBoundsState state, LazyLayoutBeyondBoundsInfo config, Orientation orientation) {
      this.state = state;
      this.config = config;
      this.orientation = orientation;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof NodeElement) {
            NodeElement element = (NodeElement) other;
            // Orientation is compared with ==, while the other two fields go through Intrinsics.areEqual.
            if(Intrinsics.areEqual(this.state, element.state) && Intrinsics.areEqual(this.config, element.config) && this.orientation == element.orientation) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Node f() {
      LazyLayoutBeyondBoundsModifierNode node = new LazyLayoutBeyondBoundsModifierNode();
      node.r = this.state;
      node.s = this.config;
      node.t = this.orientation;
      return node;
   }

   @Override
   public final void g(Node target) {
      // Target must be a LazyLayoutBeyondBoundsModifierNode, or the cast fails.
      LazyLayoutBeyondBoundsModifierNode node = (LazyLayoutBeyondBoundsModifierNode) target;
      node.r = this.state;
      node.s = this.config;
      node.t = this.orientation;
   }

   @Override
   public final int hashCode() {
      // The hash covers the same three fields that equals compares.
      return this.orientation.hashCode() + MiscUtils.hashBoolean((this.config.hashCode() + this.state.hashCode() * 31) * 31, 31, false);
   }
}
