// Stand-in for the UI toolkit's FiniteAnimationSpec.
package unnamed;

public class AnimationSpecBase {
    public AnimationSpecBase() {
    }
}
