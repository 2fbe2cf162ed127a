// Stand-in for the UI toolkit's FiniteAnimationSpec from motion tokens.
package unnamed;

public class AnimationSpec {
}
