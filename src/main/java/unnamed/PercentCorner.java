/*
 * Corner size given as a percentage of a shape's smaller side, with value equality on that
 * percentage.
 */
package unnamed;

public final class PercentCorner implements CornerSpec {
    public final float percent;

    /**
     * The percent is stored, then values outside [0, 100] are passed to throwIllegalArgument.
     */
    public PercentCorner(float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            ArgumentChecks.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float resolve(long size, DensityProvider density) {
        // Example: 25 percent with a smaller side of 200 gives 50.
        return percent / 100.0f * SizeUtils.minDimension(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCorner)) {
            return false;
        }
        // Float.compare matches Float.hashCode below, keeping equals and hashCode consistent.
        return Float.compare(this.percent, ((PercentCorner) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
