// Stand-in for the UI toolkit's TransformOrigin.
package unnamed;

public class ScalePivot {
    public ScalePivot(long packedValue) {
    }
}
