/*
 * Immutable path segment holding two relative offset pairs for a quadratic curve, with value-based
 * equals, hashCode and toString over all four floats.
 */
package unnamed;

public final class RelativeQuadTo extends PathSegment {
  public final float dx1;
  public final float dy1;
  public final float dx2;
  public final float dy2;

  public RelativeQuadTo(final float dx1, final float dy1, final float dx2, final float dy2) {
    super(1);
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx2;
    this.dy2 = dy2;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof RelativeQuadTo)) return false;
    final RelativeQuadTo l = (RelativeQuadTo) other;
    // Float.compare counts NaN equal to NaN and tells 0.0f from -0.0f, unlike ==; hashCode uses
    // Float.hashCode, which makes the same distinctions, so the two stay consistent.
    return Float.compare(this.dx1, l.dx1) == 0
        && Float.compare(this.dy1, l.dy1) == 0
        && Float.compare(this.dx2, l.dx2) == 0
        && Float.compare(this.dy2, l.dy2) == 0;
  }

  @Override
  public final int hashCode() {
    return Float.hashCode(this.dy2)
        + MiscUtils.hashFloat(this.dx2, MiscUtils.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
  }

  @Override
  public final String toString() {
    // dy2 is written last, followed by the closing parenthesis.
    return MiscUtils.appendFloatChar(
        new StringBuilder("RelativeQuadTo(dx1=")
            .append(this.dx1)
            .append(", dy1=")
            .append(this.dy1)
            .append(", dx2=")
            .append(this.dx2)
            .append(", dy2="),
        this.dy2,
        ')');
  }
}
