// Stand-in for the UI toolkit's SolidColor brush.
package unnamed;

public final class SolidPaint extends PaintSource {
    public long value;

    public SolidPaint() {
    }
}
