// Stand-in for kotlinx.coroutines.Dispatchers (the shared default dispatcher).
package unnamed;

public final class DispatcherRegistry {
    public static final SharedDispatcher SHARED = new SharedDispatcher();

    private DispatcherRegistry() {
    }
}
