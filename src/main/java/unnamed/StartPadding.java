/*
 * Holds a single padding value. equals compares only that value through DpUtils.equal, because the
 * other compared terms are constant zeros. hashCode folds the same constants around the padding,
 * so equal objects get equal hashes.
 */
package unnamed;

public final class StartPadding {
    public final float padding;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StartPadding) {
                StartPadding startPadding = (StartPadding) obj;
                return DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(this.padding, startPadding.padding) && DpUtils.equal(0.0f, 0.0f);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + MiscUtils.hashFloat(this.padding, MiscUtils.hashFloat(0.0f, MiscUtils.hashFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }

    public StartPadding(float padding, float extra) {
        this.padding = padding;
    }

}
