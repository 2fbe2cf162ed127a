// Stand-in for the UI toolkit's easing lambda class.
package unnamed;

public class EasingFunction {
    public EasingFunction(byte p0) {
    }
}
