/*
 * Wraps one padding value. equals checks it with DpUtils.equal alongside constant zero terms, so
 * only the padding decides equality. hashCode folds the padding between constant zero hashes,
 * which keeps it consistent with equals.
 */
package unnamed;

public final class UniformPadding {
    public final float padding;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UniformPadding) {
                UniformPadding uniformPadding = (UniformPadding) obj;
                return DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(0.0f, 0.0f) && DpUtils.equal(this.padding, uniformPadding.padding) && DpUtils.equal(0.0f, 0.0f);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f) + MiscUtils.hashFloat(this.padding, MiscUtils.hashFloat(0.0f, MiscUtils.hashFloat(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
    }

    public UniformPadding(float padding) {
        this.padding = padding;
    }

}
