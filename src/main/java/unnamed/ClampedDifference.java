/*
 * Combines two Element values by subtracting the second from the first on each side (top, bottom,
 * left and right) and never reporting less than zero. Left and right pass the layout direction
 * through to both operands, so each side is resolved on its own before the subtraction.
 */
package unnamed;

public final class ClampedDifference implements Element {

    public final Element minuend;

    public final Element subtrahend;

    public ClampedDifference(Element element, Element element2) {
        this.minuend = element;
        this.subtrahend = element2;
    }

    @Override
    public final int getTop(Density density) {
        // Both operands are read with the same density, and a negative gap is floored at zero; for
        // example a minuend top of 10 and a subtrahend top of 16 give -6, so 0 is returned.
        int difference = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getBottom(Density density) {
        int difference = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        int difference = this.minuend.getLeft(density, layoutDirection) - this.subtrahend.getLeft(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        int difference = this.minuend.getRight(density, layoutDirection) - this.subtrahend.getRight(density, layoutDirection);
        if (difference < 0) {
            return 0;
        }
        return difference;
    }

    /**
     * Operands are compared in order, so swapping minuend and subtrahend gives an unequal value
     * with a different hash.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) obj;
        return StringUtils.equals(clampedDifference.minuend, this.minuend) && StringUtils.equals(clampedDifference.subtrahend, this.subtrahend);
    }

    public final int hashCode() {
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
