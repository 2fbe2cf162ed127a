// Stand-in for the UI toolkit's TextStyle.
package unnamed;

public class TextMeasureRequest {
    public TextMeasureRequest() {
    }
}
