/*
 * Animates a float to a target and picks the tween spec from the animation states. The end state
 * is checked first, then the start state. When neither gives a spec, the animatable's own
 * animateTo is used. The result is either the coroutine-suspended marker or Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class AnimationSpecs {
   public static final TweenSpec LINEAR_SPEC;
   public static final TweenSpec ENTER_SPEC;
   public static final TweenSpec EXIT_SPEC;

   static {
      // Shared by the enter and exit specs; the linear spec uses Easings.LINEAR instead. The
      // durations given are 120, 150 and 120.
      CubicEasing easing = new CubicEasing(0.4F, 0.0F, 0.6F, 1.0F);
      LINEAR_SPEC = new TweenSpec(120, Easings.LINEAR);
      ENTER_SPEC = new TweenSpec(150, easing);
      EXIT_SPEC = new TweenSpec(120, easing);
   }

   public static final Object runAnimation(Animatable animatable, float target, AnimationState startState, AnimationState endState, ContinuationImpl continuation) {
      TweenSpec spec;
      // A non-null end state always decides: the four listed types give LINEAR_SPEC and any other
      // type gives null, even when startState would match.
      if(endState != null) {
         spec = endState instanceof SpringState || endState instanceof SnapState || endState instanceof RepeatState || endState instanceof NoOpMarker
            ? LINEAR_SPEC
            : null;
      } else if(startState != null) {
         // Spring, snap and no-op start states use ENTER_SPEC; a repeat state uses EXIT_SPEC.
         spec = startState instanceof SpringState || startState instanceof SnapState
            ? ENTER_SPEC
            : (
               startState instanceof RepeatState
                  ? EXIT_SPEC
                  : (startState instanceof NoOpMarker ? ENTER_SPEC : null)
            );
      } else {
         spec = null;
      }

      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Only the suspended marker is passed on, so the caller's coroutine can suspend; any other
      // outcome is reported as Unit.
      if(spec != null) {
         Object outcome = Animatable.animate(animatable, new FloatValue(target), spec, continuation);
         return outcome == suspended ? outcome : Unit.INSTANCE;
      }

      Object outcome = animatable.animateTo(continuation, new FloatValue(target));
      return outcome == suspended ? outcome : Unit.INSTANCE;
   }
}
