// Stand-in for kotlinx.coroutines' fallback dispatcher for rejected tasks (Dispatchers.IO).
package unnamed;

public final class FallbackDispatcher extends ExecutorDispatcherBase {
    public static final FallbackDispatcher INSTANCE = new FallbackDispatcher();

    private FallbackDispatcher() {
    }

    /**
     * Drops block without running it, unlike Dispatchers.IO, which runs it on a pooled thread.
     */
    @Override
    public void dispatch(Kind context, Runnable block) {
    }

    @Override
    public void close() {
    }
}
