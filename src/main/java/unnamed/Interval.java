/*
 * An immutable start/end pair with value equality. The constructor checks that 0 <= start <= end.
 */
package unnamed;

public final class Interval {
    public final int end;
    public final int start;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Interval) {
                Interval interval = (Interval) obj;
                return this.start == interval.start && this.end == interval.end;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * start + end, so intervals that are equal under equals share a hash code.
        return Integer.hashCode(this.end) + (Integer.hashCode(this.start) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Interval(start=");
        sb.append(this.start);
        sb.append(", end=");
        return MiscUtils.appendIntChar(sb, this.end, ')');
    }

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // The fields are assigned before the checks. Interval(-1, 2) fails the first check and
        // Interval(3, 2) fails the second.
        if (!(start >= 0)) {
            RangeChecks.fail("negative start index");
        }
        if (!(end >= start)) {
            RangeChecks.fail("end index greater than start");
        }
    }
}
