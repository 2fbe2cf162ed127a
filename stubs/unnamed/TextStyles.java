// Stand-in for the UI toolkit's text style set read from TextStyleLocals (body).
package unnamed;

public class TextStyles {
    public final TextMeasureRequest body = new TextMeasureRequest();
}
