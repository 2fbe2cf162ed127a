/*
 * Value snapshot of the running job that the dialog shows. Equality and hashing use title,
 * progress and cancellable only.
 */
package unnamed;

/**
 * The session's running job as its dialog shows it: the title, the progress (0..1, or null while
 * unknown) and whether it can be cancelled. totalSize is above zero once a progress is known.
 */
public final class OperationInfo {
    public final String title;
    public final Float progress;
    public final boolean cancellable;
    public final long totalSize;

    public OperationInfo(String title, Float progress, boolean cancellable) {
        this.title = title;
        this.progress = progress;
        this.cancellable = cancellable;
        // totalSize follows from progress alone; for example, progress 0.5f gives 1000 and a null
        // progress gives 0. It is left out of equals and hashCode because it adds nothing to the
        // other fields.
        this.totalSize = progress != null ? 1000L : 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OperationInfo)) {
            return false;
        }
        OperationInfo o = (OperationInfo) other;
        // Objects.equals is used so that two null titles, or two null progress values, count as
        // equal.
        return java.util.Objects.equals(title, o.title) && java.util.Objects.equals(progress, o.progress) && cancellable == o.cancellable;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same three fields as equals, which keeps the two consistent.
        return java.util.Objects.hash(title, progress, cancellable);
    }
}
