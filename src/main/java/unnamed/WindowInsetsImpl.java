/*
 * Baseline window-insets implementation that mostly answers with fixed defaults: empty inset
 * values and rect lists, every type visible, not round, not consumed and no display cutout. The
 * three inset getters all return the InsetsResult passed to the constructor, while inset() returns
 * one shared CONSUMED result built when the class is initialized. The lifecycle and setter methods
 * do nothing here. equals and hashCode go through the overridable getters, so a subclass that
 * overrides them changes comparison too.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
   public static final InsetsResult CONSUMED;
   public final InsetsResult insets;

   static {
      int sdk = Build.VERSION.SDK_INT;
      // Picks the newest builder the running SDK supports (36, 35, 34, 31, otherwise the base
      // one), builds a result and walks its impl chain through the insets, stable insets and
      // consumed insets getters to reach the shared value.
      CONSUMED = (sdk >= 36 ? new BuilderApi36() : sdk >= 35 ? new BuilderApi35() : sdk >= 34 ? new BuilderApi34() : sdk >= 31 ? new BuilderApi31() : new BuilderBase()).build().impl
            .getInsets().impl.getStableInsets().impl.getConsumedInsets();
   }

   public WindowInsetsImpl(InsetsResult insets) {
      this.insets = insets;
   }

   public void attachView(View view) {
   }

   public void detachView(View view) {
   }

   public void reset() {
   }

   /**
    * Ignores all four amounts and hands back the shared result.
    */
   public InsetsResult inset(int left, int top, int right, int bottom) {
      return CONSUMED;
   }

   public void setBounds(Bounds bounds) {
   }

   public void setInsetsArray(Insets[] insetsArray) {
   }

   public void setRootInsets(InsetsResult rootInsets) {
   }

   public void setFlags(int flags) {
   }

   public void setTouchableRegions(Rect[][] regions) {
   }

   public void setAnimationRegions(Rect[][] regions) {
   }

   public InsetsResult getInsets() {
      return this.insets;
   }

   public InsetsResult getStableInsets() {
      return this.insets;
   }

   public InsetsResult getConsumedInsets() {
      return this.insets;
   }

   public List<Rect> getBoundingRects(int typeMask) {
      return Collections.emptyList();
   }

   public List<Rect> getSafeRects(int typeMask) {
      return Collections.emptyList();
   }

   public InsetValues getInsetsIgnoringVisibility(int typeMask) {
      return InsetValues.EMPTY;
   }

   public boolean isVisible(int typeMask) {
      return true;
   }

   public InsetValues getMaxInsets(int typeMask) {
      // A mask containing the value-8 bit, such as 9, goes to Assertions.fail; a mask like 7
      // returns EMPTY.
      if ((typeMask & 8) != 0) {
         Assertions.fail("Unable to query the maximum insets for IME");
         return null;
      }

      return InsetValues.EMPTY;
   }

   public InsetValues getSystemGestureInsets() {
      return InsetValues.EMPTY;
   }

   public InsetValues getMandatoryInsets() {
      return InsetValues.EMPTY;
   }

   public boolean isRound() {
      return false;
   }

   public boolean isConsumed() {
      return false;
   }

   public CutoutInfo getDisplayCutout() {
      return null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsImpl)) {
         return false;
      } else {
         WindowInsetsImpl that = (WindowInsetsImpl)other;
         // The wrapped insets field takes no part in equality; only the five getter values do.
         return this.isConsumed() == that.isConsumed() && this.isRound() == that.isRound() && Objects.equals(this.getMandatoryInsets(), that.getMandatoryInsets()) && Objects.equals(this.getSystemGestureInsets(), that.getSystemGestureInsets()) && Objects.equals(this.getDisplayCutout(), that.getDisplayCutout());
      }
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.isConsumed(), this.isRound(), this.getMandatoryInsets(), this.getSystemGestureInsets(), this.getDisplayCutout());
   }
}
