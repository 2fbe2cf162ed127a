// Stand-in for the UI toolkit's grapheme break lookup of text editing (preceding and following boundaries).
package unnamed;

public class GraphemeBreakIterator {
    public int preceding(String text, int offset) {
        return -1;
    }

    /** Stand-in for the platform BreakIterator lookup of text editing (none here). */
    public static GraphemeBreakIterator instance() {
        return null;
    }

    /** Stand-in for the next grapheme boundary after offset (-1: none). */
    public static int following(String text, int offset) {
        return -1;
    }
}
