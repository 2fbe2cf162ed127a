// Stand-in for the UI toolkit's AnimatedVisibility ChangeSize.
package unnamed;

public class ChangeSize {
    public ChangeSize(Object p0, SizeLambda p1, AnimationSpec p2) {
    }
}
