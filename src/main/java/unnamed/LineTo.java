/*
 * Represents a path segment that draws a line to the point x, y, passing the type code 3 to
 * PathSegment. Equality uses Float.compare, so NaN coordinates match each other and 0.0 differs
 * from -0.0.
 */
package unnamed;

public final class LineTo extends PathSegment {
	public final float x;
	public final float y;

	public LineTo(float x, float y) {
		super(3);
		this.x = x;
		this.y = y;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		}
		if(!(other instanceof LineTo)) {
			return false;
		}
		if(Float.compare(this.x, ((LineTo)other).x) != 0) {
			return false;
		}
		return Float.compare(this.y, ((LineTo)other).y) == 0;
	}

	@Override
	public final int hashCode() {
		// Computes x's hash times 31 plus y's hash, in the same order equals compares.
		return Float.hashCode(this.y) + ((Float.hashCode(this.x) * 0x1F));
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("LineTo(x=");
		builder.append(this.x);
		builder.append(", y=");
		// Produces text such as LineTo(x=1.0, y=2.0). MiscUtils.appendFloatChar writes y and the
		// closing parenthesis.
		return MiscUtils.appendFloatChar(builder, this.y, ')');
	}
}
