// Stand-in for the UI toolkit's Measurable.
package unnamed;

public interface MeasurableItem {
    /**
     * Null and zero here; the toolkit leaves these abstract.
     */
    default LayoutBase measure(long constraints) {
        return null;
    }

    default int minIntrinsicWidth(int height) {
        return 0;
    }

    default int maxIntrinsicWidth(int height) {
        return 0;
    }

    default int minIntrinsicHeight(int width) {
        return 0;
    }

    default int maxIntrinsicHeight(int width) {
        return 0;
    }
}
