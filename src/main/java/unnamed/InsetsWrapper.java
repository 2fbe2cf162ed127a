/*
 * Wraps a platform WindowInsets. isConsumed delegates to it, the two consume methods wrap the
 * copies it returns in new holders, and getSystemGestureInsets builds its values from the stable
 * insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsWrapper extends WindowInsetsImplBase {
   public InsetsValues insetsCache = null;

   public InsetsWrapper(WindowInsetsHolder host, WindowInsets insets) {
      super(host, insets);
   }

   @Override
   public boolean isConsumed() {
      return this.windowInsets.isConsumed();
   }

   @Override
   public WindowInsetsHolder getStableInsets() {
      return WindowInsetsHolder.wrap(null, this.windowInsets.consumeStableInsets());
   }

   @Override
   public WindowInsetsHolder getConsumedInsets() {
      return WindowInsetsHolder.wrap(null, this.windowInsets.consumeSystemWindowInsets());
   }

   @Override
   public final InsetsValues getSystemGestureInsets() {
      InsetsValues cached = this.insetsCache;
      InsetsValues result = cached;
      // The values are computed on the first call and kept in insetsCache, which nothing here
      // clears, so later calls return the same values.
      if (cached == null) {
         WindowInsets insets = this.windowInsets;
         result = InsetsValues.of(insets.getStableInsetLeft(), insets.getStableInsetTop(), insets.getStableInsetRight(), insets.getStableInsetBottom());
         this.insetsCache = result;
      }

      return result;
   }
}
