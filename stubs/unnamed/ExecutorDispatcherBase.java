// Stand-in for kotlinx.coroutines.ExecutorCoroutineDispatcher.
package unnamed;

public abstract class ExecutorDispatcherBase {
    public abstract void dispatch(Kind context, Runnable block);

    public abstract void close();
}
