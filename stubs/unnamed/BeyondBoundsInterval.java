// Stand-in for the UI toolkit's beyond-bounds interval (start, end).
package unnamed;

public final class BeyondBoundsInterval {
    public final int start;
    public final int end;

    public BeyondBoundsInterval(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
