// Stand-in for the UI toolkit's ScrollingLogic (runs a fling block in a context; reverses a value when needed).
package unnamed;

public class PermissionData {
    public Object run(Object context, Object block, Continuation completion) {
        return null;
    }

    public float reverseIfNeeded(float value) {
        return value;
    }

    public float toFloat(long offset) {
        return 0f;
    }

    public long singleAxis(long offset) {
        return offset;
    }
}
