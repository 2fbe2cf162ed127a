// Stand-in for the result key singleton of ScopedResultHolder.
package unnamed;

public final class ResultKey {
    public static final ResultKey INSTANCE = new ResultKey();

    private ResultKey() {
    }
}
