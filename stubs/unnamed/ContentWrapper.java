// Stand-in for the UI toolkit's AndroidCanvas (holds the android Canvas).
package unnamed;

public class ContentWrapper extends ContentInfo {
    public android.graphics.Canvas canvas;
}
