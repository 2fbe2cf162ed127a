// Stand-in for the UI toolkit's Material motion scheme tokens (value(spec) gives an AnimationSpec).
package unnamed;

public class MotionTokens {
    public static AnimationSpec value(Object p0, Composer p1) {
        // Null here; the toolkit gives the scheme's spec.
        return null;
    }
}
