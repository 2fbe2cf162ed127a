// Stand-in for the UI toolkit's text foreground style from a shader brush.
package unnamed;

public final class BrushForeground implements ForegroundStyle {
    public final ShaderPaint brush;
    public final float alpha;

    public BrushForeground(ShaderPaint brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
    }
}
