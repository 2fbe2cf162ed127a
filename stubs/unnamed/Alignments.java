// Stand-in for the UI toolkit's Alignment constants used by the screens.
package unnamed;

public final class Alignments {
    public static final AlignmentSpec contentAlignment = new Alignments.Value();
    public static final AlignmentSpec menuAlignment = new Alignments.Value();
    public static final HorizontalAlignment columnAlignment = new Alignments.Value();
    public static final AlignmentSpec DEFAULT = new Alignments.Value();

    public static final VerticalAlignment CENTER_VERTICALLY = new Alignments.Value();
    public static final HorizontalAlignment START = new Alignments.Value();
    public static final HorizontalAlignment END = new Alignments.Value();
    /**
     * Offset 0 for any sizes; the toolkit's versions centre vertically, then place content at
     * start, middle or end.
     */
    public static final DurationMapper CENTER_START = (size, space, layoutDirection) -> 0L;
    public static final DurationMapper CENTER_END = CENTER_START;
    public static final DurationMapper CENTER = CENTER_START;

    private Alignments() {
    }

    /** One alignment value (the stand-in aligns everything to the start). */
    public static final class Value extends AlignmentSpec implements HorizontalAlignment, RowAlignment, VerticalAlignment {
    }
}
