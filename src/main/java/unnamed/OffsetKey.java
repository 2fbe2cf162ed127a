/*
 * Key that pairs a TextMeasureUtils base with an index, equal only when both match.
 */
package unnamed;

public final class OffsetKey extends TextMeasureUtils {
    public final TextMeasureUtils base;
    public final int index;

    public OffsetKey(TextMeasureUtils base, int index) {
        this.base = base;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof OffsetKey) {
            OffsetKey offsetKey = (OffsetKey) other;
            return offsetKey.base.equals(this.base) && offsetKey.index == this.index;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is index * 31 + base hash, e.g. index 2 with a base hash of 5 gives 67.
        int hash = this.index;
        return hash * 31 + this.base.hashCode();
    }
}
