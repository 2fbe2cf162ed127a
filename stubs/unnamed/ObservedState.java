// Stand-in for the UI toolkit's observed state whose tracker records reads (DocumentTaskLambda kind 3).
package unnamed;

public class ObservedState {
    public Tracker tracker = new Tracker();

    /** Records a read at a position. */
    public static class Tracker {
        public void record(Object position, Object value) {
        }
    }
}
