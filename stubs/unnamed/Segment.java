// Stand-in for kotlinx.coroutines.internal.Segment.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment {
    public final long id;

    /**
     * Ignores prev and pointers, unlike kotlinx.
     */
    public Segment(long id, Segment prev, int pointers) {
        this.id = id;
    }

    public int getNumberOfSlots() {
        return 0;
    }

    public void onCancellation(int index, CoroutineContext context) {
    }

    public void onSlotCleaned() {
    }
}
