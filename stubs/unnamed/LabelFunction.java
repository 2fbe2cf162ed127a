// Stand-in for the UI toolkit's InfiniteTransition label lambda.
package unnamed;

public class LabelFunction {
    public LabelFunction(boolean p0, String p1, Object p2) {
    }
}
