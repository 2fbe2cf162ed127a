// Stand-in for the UI toolkit's Brush.
package unnamed;

public class PaintBrush {
}
