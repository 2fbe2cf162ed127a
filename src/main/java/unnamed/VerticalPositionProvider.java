/*
 * Vertical menu placement rule that lines up an alignment point on the menu with an alignment
 * point on the anchor, then shifts by a fixed offset. Equality and the text form cover both
 * alignments and the offset.
 */
package unnamed;

public final class VerticalPositionProvider implements MenuVerticalPosition {
    public final VerticalBias menuAlignment;
    public final VerticalBias anchorAlignment;
    public final int offset;

    public VerticalPositionProvider(VerticalBias menuAlignment, VerticalBias anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int computeOffset(IntBounds anchorBounds, long windowSize, int menuHeight) {
        int targetY = anchorBounds.height();
        int anchorY = this.anchorAlignment.align(0, targetY);
        int menuY = -this.menuAlignment.align(0, menuHeight);
        // Anchor top plus the anchor point, minus the menu point, plus offset. For example, top
        // 100, anchor point 40, menu point 25 and offset 8 give 123.
        return anchorBounds.top + anchorY + menuY + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof VerticalPositionProvider)) {
                return false;
            } else {
                VerticalPositionProvider vertical = (VerticalPositionProvider) other;
                if (!this.menuAlignment.equals(vertical.menuAlignment) || !this.anchorAlignment.equals(vertical.anchorAlignment) || this.offset != vertical.offset) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the two alignments' bias values with the offset.
        int hash = Float.hashCode(this.menuAlignment.bias) * 31;
        hash = MiscUtils.hashFloat(this.anchorAlignment.bias, hash, 31);
        return Integer.hashCode(this.offset) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Vertical(menuAlignment=")
                .append(this.menuAlignment).append(", anchorAlignment=")
                .append(this.anchorAlignment).append(", offset=");
        // MiscUtils.appendIntChar adds the offset and a closing ')'.
        return MiscUtils.appendIntChar(builder, this.offset, ')');
    }
}
