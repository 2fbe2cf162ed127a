// Stand-in for the UI toolkit's SnapSpec (delay in ms).
package unnamed;

public class SnapSpec implements AnimationSpecRef {
    public final int delay;

    public SnapSpec(int delay) {
        this.delay = delay;
    }
}
