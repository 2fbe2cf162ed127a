// Stand-in for kotlin.ranges.IntRange built as a progression (first, last, step); prints as first..last.
package unnamed;

public final class IndexRange {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
