// Stand-in for the UI toolkit's DeleteSurroundingTextCommand (lengths before and after the cursor).
package unnamed;

public final class DeleteSurroundingTextCommand {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    /**
     * Accepts negative lengths, whereas the toolkit's constructor rejects them.
     */
    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
}
