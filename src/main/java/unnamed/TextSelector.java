/*
 * Abstract finder of ranges before or after an offset, with results packed by makeRange and text
 * read through a null-checked getter.
 */
package unnamed;

public abstract class TextSelector {
    public String text;
    public final int[] rangeBuffer = new int[2];

    public abstract int[] getRangeBefore(int offset);

    public abstract int[] getRangeAfter(int offset);

    /**
     * Returns the shared two-slot buffer, so callers must copy it before the next call;
     * makeRange(5, 2) gives [5, 2], while makeRange(3, 3) or any negative bound gives null.
     */
    public final int[] makeRange(int start, int end) {
        if (start >= 0 && end >= 0 && start != end) {
            this.rangeBuffer[0] = start;
            this.rangeBuffer[1] = end;
            return this.rangeBuffer;
        } else {
            return null;
        }
    }

    public final String getText() {
        String string = this.text;
        if (string == null) {
            // A null text fails here with an exception raised by checkNotNull or by the throw null
            // after it.
            StringUtils.checkNotNull("text");
            throw null;
        } else {
            return string;
        }
    }
}
