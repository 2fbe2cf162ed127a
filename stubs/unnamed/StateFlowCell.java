// Stand-in for a kotlinx atomic state cell (compareAndSet).
package unnamed;

public class StateFlowCell {
    public boolean compareAndSet(Object expected, Object value) {
        // Always fails here.
        return false;
    }
}
