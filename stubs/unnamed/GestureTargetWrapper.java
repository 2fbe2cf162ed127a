// Stand-in for the UI toolkit's wrapper of a gesture target.
package unnamed;

public class GestureTargetWrapper {
    public GestureTargetWrapper(GestureTarget target) {
    }
}
