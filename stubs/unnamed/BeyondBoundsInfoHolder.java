// Stand-in for the UI toolkit's LazyLayoutBeyondBoundsInfo (its intervals).
package unnamed;

public class BeyondBoundsInfoHolder {
    public final Intervals intervals = new Intervals();

    /** The intervals kept composed beyond the visible items. */
    public static final class Intervals {
        /**
         * Not stored here, unlike the toolkit's list of intervals.
         */
        public void addInterval(BeyondBoundsInterval interval) {
        }

        public void removeInterval(BeyondBoundsInterval interval) {
        }
    }
}
