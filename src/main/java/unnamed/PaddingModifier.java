/*
 * A layout modifier element with four paddings. They are checked as non-negative at construction
 * and copied onto a PaddingNode, with applied set, whenever a node is created or updated. Two
 * elements are equal when each side matches by approximate float comparison. The hash folds all
 * four sides plus a constant true.
 */
package unnamed;

final class PaddingModifier extends ModifierElement {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public PaddingModifier(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        // NaN counts as valid
        boolean valid = (left >= 0.0f || Float.isNaN(left)) & (top >= 0.0f || Float.isNaN(top))
                & (right >= 0.0f || Float.isNaN(right)) & (bottom >= 0.0f || Float.isNaN(bottom));
        // Any negative side, such as a top of -1, calls ArgumentChecks.check with the message. The
        // & operators evaluate all four tests.
        if(!valid) {
            ArgumentChecks.check("Padding must be non-negative");
        }
    }

    @Override
    public final boolean equals(Object other) {
        PaddingModifier that;
        if(other instanceof PaddingModifier) {
            that = (PaddingModifier)other;
        }
        else {
            that = null;
        }

        if(that == null) {
            return false;
        }

        if(!FloatValue.approxEquals(this.left, that.left)) {
            return false;
        }

        if(!FloatValue.approxEquals(this.top, that.top)) {
            return false;
        }

        if(!FloatValue.approxEquals(this.right, that.right)) {
            return false;
        }

        return FloatValue.approxEquals(this.bottom, that.bottom);
    }

    @Override
    public final Node create() {
        PaddingNode node = new PaddingNode();
        // The sides map as left → current, top → offset, right → baseline and bottom → start;
        // update must keep the same mapping.
        node.current = this.left;
        node.offset = this.top;
        node.baseline = this.right;
        node.start = this.bottom;
        node.applied = true;
        return node;
    }

    @Override
    public final void update(Node old) {
        PaddingNode node = (PaddingNode)old;
        node.current = this.left;
        node.offset = this.top;
        node.baseline = this.right;
        node.start = this.bottom;
        node.applied = true;
    }

    @Override
    public final int hashCode() {
        // The order is left, top, right, bottom, with 31 passed to each hashFloat step;
        // Boolean.hashCode(true) is added last.
        int result = Float.hashCode(this.left) * 0x1F;
        int withTop = MiscUtils.hashFloat(this.top, result, 0x1F);
        return MiscUtils.hashFloat(this.bottom, MiscUtils.hashFloat(this.right, withTop, 0x1F), 0x1F) + Boolean.hashCode(true);
    }
}
