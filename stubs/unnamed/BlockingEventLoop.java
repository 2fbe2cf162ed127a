// Stand-in for kotlinx.coroutines.BlockingEventLoop.
package unnamed;

public final class BlockingEventLoop extends CoroutineEventLoop {
    public final Thread thread;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }
}
