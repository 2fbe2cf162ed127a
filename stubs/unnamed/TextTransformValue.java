// Stand-in for the UI toolkit's TextGeometricTransform (scaleX, skewX).
package unnamed;

public class TextTransformValue {
    public TextTransformValue(float scaleX, float skewX) {
    }
}
