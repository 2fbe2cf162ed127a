/*
 * A layout modifier element with a fixed width and height, which it copies into a SizeNode on
 * create and on update. Equality compares both sizes approximately, and the hash combines the two
 * with 31.
 */
package unnamed;

final class FixedSize extends ModifierElement {
    public final float height;
    public final float width;

    public FixedSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof FixedSize) {
            FixedSize other_ = (FixedSize)other;
            return FloatValue.approxEquals(this.width, other_.width) ? FloatValue.approxEquals(this.height, other_.height) : false;
        }
        return false;
    }

    @Override
    public final Node create() {
        SizeNode node = new SizeNode();
        // Width goes to measuredSize and height to remeasureListener; update keeps the same
        // mapping.
        node.measuredSize = this.width;
        node.remeasureListener = this.height;
        return node;
    }

    @Override
    public final void update(Node node) {
        SizeNode sizeNode = (SizeNode)node;
        sizeNode.measuredSize = this.width;
        sizeNode.remeasureListener = this.height;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.width) * 0x1F;
        return Float.hashCode(this.height) + (result + 0);
    }
}
