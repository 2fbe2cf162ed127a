// Stand-in for the UI toolkit's ChangeSize data (alignment, animation spec).
package unnamed;

public class SizeChange {
    public DurationMapper alignment;
    public AnimationSpecBase animation;

    public SizeChange() {
    }
}
