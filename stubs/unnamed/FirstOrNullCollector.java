// Stand-in for kotlinx.coroutines.flow's firstOrNull collector (collect is re-entered on resume).
package unnamed;

public class FirstOrNullCollector {
    public Object collect(Object collector, Continuation continuation) {
        return null;
    }
}
