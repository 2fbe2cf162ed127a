/*
 * Immutable value holding a fling's starting velocity, distance and duration, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package unnamed;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlingInfo)) {
            return false;
        } else {
            FlingInfo other1 = (FlingInfo) other;
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f, so
            // equality stays reflexive and agrees with Float.hashCode.
            if (Float.compare(this.initialVelocity, other1.initialVelocity) != 0) {
                return false;
            } else if (Float.compare(this.distance, other1.distance) != 0) {
                return false;
            } else {
                return this.duration == other1.duration;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the velocity hash times 31, folds in distance through HashUtil.combine, then
        // adds the duration hash; any field added to equals must be mixed in here too.
        int result = Float.hashCode(this.initialVelocity) * 31;
        result = HashUtil.combine(this.distance, result, 31);
        return Long.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
