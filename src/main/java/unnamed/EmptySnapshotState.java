/*
 * Implements MeasureOutcome as an always-empty result: getMap returns EmptyMapSource.EMPTY, size
 * and getCount return zero, and reset does nothing.
 */
package unnamed;

import java.util.Map;

public final class EmptySnapshotState implements MeasureOutcome {
    @Override
    public final Map getMap() {
        return EmptyMapSource.EMPTY;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
