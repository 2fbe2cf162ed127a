// Stand-in for the UI toolkit's MeasureResult.
package unnamed;

public interface MeasureOutcome {
    default java.util.Map getMap() {
        return null;
    }

    default void reset() {
    }

    default int size() {
        return 0;
    }

    default int getCount() {
        return 0;
    }
}
