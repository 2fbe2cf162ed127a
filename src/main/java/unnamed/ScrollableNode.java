/*
 * Publishes scroll semantics for a node: applySemantics sets an index-for-key handler, an axis
 * range keyed by orientation, an optional action, a viewport-length action and collection info
 * whose count is read from state. The axis range and optional action are built by
 * initScrollHandlers from the current lazy flag, so after changing lazy the caller must call
 * initScrollHandlers again before semantics are next applied. The index handler is created once in
 * the constructor and never rebuilt.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ScrollableNode extends Node implements SemanticsModifierNode {
   public di0 state;
   public Orientation orientation;
   public Function0 itemProvider;
   public boolean lazy;
   public ScrollAxisRange scrollAxisRange;
   public final ScrollSemanticsAction scrollHandler;
   public ScrollSemanticsAction contentFactory;

   public ScrollableNode(Function0 itemProvider, di0 state, Orientation orientation, boolean lazy) {
      this.itemProvider = itemProvider;
      this.state = state;
      this.orientation = orientation;
      this.lazy = lazy;
      this.scrollHandler = new ScrollSemanticsAction(this, (byte)0);
      // Runs after lazy is assigned, since it decides from that field whether the optional action
      // exists.
      this.initScrollHandlers();
   }

   public final void initScrollHandlers() {
      // Providers of kinds 0 and 1 become the two halves of the axis range; both hold a reference
      // to this node.
      ScrollAxisRange axisRange = new ScrollAxisRange(new ScrollValueProvider(this, (byte)0), new ScrollValueProvider(this, (byte)1));
      this.scrollAxisRange = axisRange;
      ScrollSemanticsAction action = null;
      if(this.lazy){
         action = new ScrollSemanticsAction(this, (byte)1);
      }
      // Stays null when lazy is false, which makes applySemantics skip that action.
      this.contentFactory = action;
   }

   @Override
   public final boolean y0() {
      return false;
   }

   @Override
   public final void applySemantics(SemanticsPropertyReceiver receiver) {
      SemanticsPropertiesKt.g(receiver);
      KProperty[] properties = SemanticsPropertiesKt.a;

      ScrollSemanticsAction handler = this.scrollHandler;
      receiver.set(SemanticsProperties.IndexForKey, handler);
      Orientation orientation = this.orientation;
      ScrollAxisRange axisRange = this.scrollAxisRange;
      // Vertical uses the vertical axis range key. Any other orientation, including null, the horizontal one.
      if (orientation == Orientation.Vertical) {
         SemanticsPropertyKey verticalKey = SemanticsProperties.VerticalScrollAxisRange;
         KProperty prop = SemanticsPropertiesKt.a[13];
         // Intrinsics.throwUninitializedPropertyAccessException reports the missing scrollAxisRange, and throw null then raises a NullPointerException.
         if (axisRange == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
            throw null;
         } else {
            receiver.set(verticalKey, axisRange);
         }
      } else {
         if (axisRange == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollAxisRange");
            throw null;
         }
         SemanticsPropertyKey horizontalKey = SemanticsProperties.HorizontalScrollAxisRange;
         KProperty prop3 = SemanticsPropertiesKt.a[12];
         receiver.set(horizontalKey, axisRange);
      }

      ScrollSemanticsAction scrollAction = this.contentFactory;
      if (scrollAction != null) {
         receiver.set(SemanticsActions.f,
                 new AccessibilityAction(null, scrollAction));
      }

      // A kind-2 provider is wrapped in a ViewportLengthAction and registered under
      // GetScrollViewportLength; a new one is built on every call.
      ScrollValueProvider valueProvider = new ScrollValueProvider(this, (byte) 2);
      receiver.set(SemanticsActions.GetScrollViewportLength,
              new AccessibilityAction(null, new ViewportLengthAction(valueProvider, (byte) 18)));
      di0 state = this.state;
      // getClass raises a NullPointerException here when state is null.
      state.getClass();
      SemanticsPropertyKey countKey = SemanticsProperties.CollectionInfo;
      KProperty prop5 = properties[24];
      // The count is read from state.a each time semantics are applied and must be a Number; the
      // second CollectionInfo argument is fixed at 1.
      receiver.set(countKey, new CollectionInfo(((Number) state.a.getValue()).intValue(), 1));
   }
}
