// Stand-in for the UI toolkit's Typography (the text styles the screens read).
package unnamed;

public class TypographySet {
    public final TextMeasureRequest titleStyle = new TextMeasureRequest();
    public final TextMeasureRequest smallStyle = new TextMeasureRequest();
    public final TextMeasureRequest labelStyle = new TextMeasureRequest();
}
