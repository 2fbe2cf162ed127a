/*
 * Shared bare Canvas, plus a lookup that casts a ContentInfo to ContentWrapper to read its canvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas emptyCanvas = new Canvas();

    public static final Canvas getCanvas(ContentInfo contentInfo) {
        return ((ContentWrapper) contentInfo).canvas;
    }
}
