// Stand-in for the UI toolkit's AnnotatedString (text plus style ranges).
package unnamed;

import java.util.List;

public class StyledText {
    public final String text;
    public final List spanStyles;

    public StyledText(String text) {
        this(null, text);
    }

    public StyledText(List spanStyles, String text) {
        this.spanStyles = spanStyles;
        this.text = text;
    }
}
