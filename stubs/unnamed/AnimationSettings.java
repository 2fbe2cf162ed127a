// Stand-in for the UI toolkit's FiniteAnimationSpec of a transition animation.
package unnamed;

public class AnimationSettings {
}
