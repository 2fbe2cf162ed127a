/*
 * Immutable float rectangle whose containment, overlap and emptiness tests treat left and top as
 * inclusive and right and bottom as exclusive, with helpers that pack points and sizes into one
 * long.
 */
package unnamed;

// Axis-aligned rectangle given by its left, top, right and bottom edges.
public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom, left, right, top;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Packed offsets hold x in the high and y in the low 32 bits.
    public final boolean containsOffset(long other) {
        float x = Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (other & 4294967295L));
        // Example: Rect2(0, 0, 10, 10) contains (0, 0) but not (10, 5), since right and bottom are
        // exclusive.
        boolean xValue = (x >= this.left) & (x < this.right);
        return xValue & (y >= this.top) & (y < this.bottom);
    }

    public final long centerPacked() {
        // For Rect2(2, 4, 10, 8) the center is (6, 6).
        float x = ((this.right - this.left) / 2.0f) + this.left;
        float y = ((this.bottom - this.top) / 2.0f) + this.top;
        // The low half is masked so that a negative y bit pattern, sign-extended to long, cannot
        // overwrite x in the high half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public final long sizePacked() {
        float x = this.right - this.left;
        float y = this.bottom - this.top;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public final long topLeftPacked() {
        return ((long) Float.floatToRawIntBits(this.left) << 32) | (Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    /**
     * Disjoint rectangles yield an inverted result, such as left greater than right, which isEmpty
     * reports as empty.
     */
    public final Rect2 intersect(Rect2 other) {
        return new Rect2(
                Math.max(this.left, other.left),
                Math.max(this.top, other.top),
                Math.min(this.right, other.right),
                Math.min(this.bottom, other.bottom));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2 rect)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, in line with
        // Float.hashCode.
        if (Float.compare(this.left, rect.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, rect.top) != 0) {
            return false;
        }
        return (Float.compare(this.right, rect.right) == 0) & (Float.compare(this.bottom, rect.bottom) == 0);
    }

    public final boolean isEmpty() {
        // Zero width or zero height counts as empty, and so does an inverted rectangle.
        boolean left = this.left >= this.right;
        return left | (this.top >= this.bottom);
    }

    public final boolean overlaps(Rect2 other) {
        // Strict comparisons mean rectangles that only share an edge do not overlap; for example
        // (0, 0, 10, 10) and (10, 0, 20, 10) give false.
        boolean left = this.left < other.right;
        boolean a = left & (other.left < this.right);
        boolean top = this.top < other.bottom;
        boolean b = a & top;
        return b & (other.top < this.bottom);
    }

    public final Rect2 translate(float x, float y) {
        return new Rect2(this.left + x, this.top + y, this.right + x, this.bottom + y);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bottom) + MiscUtils.hashFloat(this.right, MiscUtils.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    public final Rect2 translatePacked(long delta) {
        // delta uses the same packing as containsOffset: x in the high 32 bits, y in the low.
        float dx = Float.intBitsToFloat((int) (delta >> 32));
        float dy = Float.intBitsToFloat((int) (delta & 4294967295L));
        return new Rect2(
                this.left + dx,
                this.top + dy,
                this.right + dx,
                this.bottom + dy);
    }

    @Override
    public final String toString() {
        return "Rect.fromLTRB(" + Scaffold.format(this.left) + ", " + Scaffold.format(this.top) + ", " + Scaffold.format(this.right) + ", " + Scaffold.format(this.bottom) + ')';
    }
}
