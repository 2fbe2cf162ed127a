// Stand-in for the UI toolkit's ShaderBrush.
package unnamed;

public abstract class ShaderPaint extends PaintSource {
    public ShaderPaint() {
    }
}
