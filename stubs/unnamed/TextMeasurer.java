// Stand-in for the UI toolkit's background text measurement (ParagraphIntrinsics).
package unnamed;

import java.util.List;

public class TextMeasurer {
    public TextMeasurer(String text, Object style, List spans, List placeholders, Constraints constraints, Density density) {
    }

    public float measureMaxWidth() {
        // Always 0, unlike ParagraphIntrinsics.maxIntrinsicWidth.
        return 0f;
    }

    public float measureMinWidth() {
        return 0f;
    }
}
