// Stand-in for the UI toolkit's TextRange (Zero: the empty range).
package unnamed;

public final class TextRange {
    public static final int Zero = 0;

    private TextRange() {
    }
}
