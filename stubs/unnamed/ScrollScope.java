// Stand-in for the UI toolkit's ScrollScope.
package unnamed;

public class ScrollScope {
    public long scrollBy(int source, long offset) {
        return 0L;
    }
}
