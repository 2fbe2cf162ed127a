// Stand-in for the UI toolkit's AnnotatedString.Builder.
package unnamed;

public class StyledTextBuilder {
    private final StringBuilder text = new StringBuilder();

    public StyledTextBuilder(StyledText start) {
        text.append(start.text);
    }

    public void append(StyledText more) {
        text.append(more.text);
    }

    public StyledText build() {
        // Span styles are dropped, unlike AnnotatedString.Builder.
        return new StyledText(text.toString());
    }
}
