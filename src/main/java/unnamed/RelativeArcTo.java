/*
 * An immutable path segment for a relative elliptical arc, holding two radii, a rotation, two
 * arc-selection flags and the relative end offsets. The value methods cover all seven fields in
 * declaration order, so two segments are equal exactly when every field matches.
 */
package unnamed;

public final class RelativeArcTo extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
     * equals consistent with Float.hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeArcTo)) return false;
        RelativeArcTo arcTo = (RelativeArcTo) other;
        if (Float.compare(this.horizontalEllipseRadius, arcTo.horizontalEllipseRadius) != 0)
            return false;
        if (Float.compare(this.verticalEllipseRadius, arcTo.verticalEllipseRadius) != 0)
            return false;
        if (Float.compare(this.theta, arcTo.theta) != 0) return false;
        if (this.isMoreThanHalf != arcTo.isMoreThanHalf) return false;
        if (this.isPositiveArc != arcTo.isPositiveArc) return false;
        if (Float.compare(this.arcStartDx, arcTo.arcStartDx) != 0) return false;
        if (Float.compare(this.arcStartDy, arcTo.arcStartDy) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int v0 = Float.hashCode(this.horizontalEllipseRadius);
        // The hash folds each field into a running value multiplied by 31, in declaration order,
        // using MiscUtils helpers. The hash of arcStartDy is added last without a multiplier.
        return Float.hashCode(this.arcStartDy) + MiscUtils.hashFloat(this.arcStartDx, MiscUtils.hashBoolean(MiscUtils.hashBoolean(MiscUtils.hashFloat(theta, MiscUtils.hashFloat(this.verticalEllipseRadius, v0 * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    @Override
    public final String toString() {
        StringBuilder v0 = new StringBuilder("RelativeArcTo(horizontalEllipseRadius=");
        v0.append(this.horizontalEllipseRadius);
        v0.append(", verticalEllipseRadius=");
        v0.append(this.verticalEllipseRadius);
        v0.append(", theta=");
        v0.append(this.theta);
        v0.append(", isMoreThanHalf=");
        v0.append(this.isMoreThanHalf);
        v0.append(", isPositiveArc=");
        v0.append(this.isPositiveArc);
        v0.append(", arcStartDx=");
        v0.append(this.arcStartDx);
        v0.append(", arcStartDy=");
        // Appends the last value and the closing parenthesis in one call, giving e.g.
        // "RelativeArcTo(horizontalEllipseRadius=1.0, …, arcStartDy=2.0)".
        return MiscUtils.appendFloatChar(v0, this.arcStartDy, ')');
    }
}
