// Stand-in for kotlinx StateFlowImpl (value and compareAndSet).
package unnamed;

public class MutableStateFlowImpl {
    public Object getValue() {
        return MapKeySet.EMPTY;
    }

    public boolean compareAndSet(Object expected, Object value) {
        // Always true, storing nothing; kotlinx checks expected first.
        return true;
    }
}
