/*
 * Holds an immutable float rectangle given by its left, top, right and bottom edges. Two
 * rectangles are equal when DpValue.areEqual accepts all four edge pairs.
 */
package unnamed;

public final class FloatRect {
	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	public FloatRect(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(other == null || !(other instanceof FloatRect)) {
			return false;
		}
		return DpValue.areEqual(this.left, ((FloatRect)other).left) && DpValue.areEqual(this.top, ((FloatRect)other).top) && DpValue.areEqual(this.right, ((FloatRect)other).right) && DpValue.areEqual(this.bottom, ((FloatRect)other).bottom);
	}

	@Override
	public final int hashCode() {
		// Folds the edges in the order left, top, right, bottom, passing 31 to MiscUtils.hashFloat
		// at each step and adding bottom's hash last.
		return Float.hashCode(this.bottom) + ((MiscUtils.hashFloat(this.right, MiscUtils.hashFloat(this.top, Float.hashCode(this.left) * 0x1F, 0x1F), 0x1F)));
	}
}
