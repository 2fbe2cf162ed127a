/*
 * Immutable summary of an add-files run, compared by value over all five fields.
 */
package unnamed;

/**
 * Summary of an add-files run shown in the panel: whether any copy may be incomplete, how many
 * files were saved, how many failed, how many are uncertain, and how many were never started.
 */
public final class ErrorState {
    public final boolean partial;
    public final int firstTotal;
    public final int secondTotal;
    public final int abortedCount;
    public final int unstartedCount;

    public ErrorState(boolean partial, int firstTotal, int secondTotal, int abortedCount, int unstartedCount) {
        this.partial = partial;
        this.firstTotal = firstTotal;
        this.secondTotal = secondTotal;
        this.abortedCount = abortedCount;
        this.unstartedCount = unstartedCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorState)) return false;
        ErrorState o = (ErrorState) other;
        return partial == o.partial && firstTotal == o.firstTotal && secondTotal == o.secondTotal
                && abortedCount == o.abortedCount && unstartedCount == o.unstartedCount;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields equals compares, so equal summaries hash alike; the boolean
        // and ints are boxed for Objects.hash.
        return java.util.Objects.hash(partial, firstTotal, secondTotal, abortedCount, unstartedCount);
    }

    @Override
    public final String toString() {
        // Labels follow the summary's meaning, not the field names: firstTotal prints as saved,
        // secondTotal as failed, abortedCount as uncertain. Example: ErrorState(true, 3, 1, 0, 2)
        // prints ErrorState(partial=true, saved=3, failed=1, uncertain=0, unstarted=2).
        return "ErrorState(partial=" + partial + ", saved=" + firstTotal + ", failed=" + secondTotal + ", uncertain=" + abortedCount + ", unstarted=" + unstartedCount + ")";
    }
}
