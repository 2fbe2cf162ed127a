// Stand-in for the UI toolkit's composer state swapped for a nested pass (recorder, cursor, counts).
package unnamed;

public class CompositionDriver {
    public OperationRecorder recorder = new OperationRecorder();
    public TableCursor cursor;
    public int[] groupCounts;
    public IntMap providerUpdates;

    /**
     * Does nothing here; the toolkit's composer composes the content.
     */
    public void compose(Object content, Object invalidations) {
    }
}
