// Stand-in for kotlinx MutableStateFlow as the sharing lambda updates it.
package unnamed;

public class ValueFlow {
    public boolean updateState(Object expected, Object value) {
        // Always true and stores nothing, unlike MutableStateFlow's compareAndSet.
        return true;
    }
}
