// Stand-in for the UI toolkit's TextMotion (saver).
package unnamed;

public class MotionStyle {
    public MotionStyle(int p0, boolean p1) {
    }
}
