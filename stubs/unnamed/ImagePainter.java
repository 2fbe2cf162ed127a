// Stand-in for the UI toolkit's Painter.
package unnamed;

public abstract class ImagePainter {
    public ImagePainter() {
    }

    public long intrinsicSize() {
        return 9205357640488583168L;
    }

    public void drawInto(DrawingScope scope, long size, float alpha, ColorFilterSpec colorFilter) {
    }

    public long getSize() {
        return intrinsicSize();
    }
}
