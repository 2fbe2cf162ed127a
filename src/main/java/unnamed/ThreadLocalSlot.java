/*
 * Keeps one event loop per thread, creating a BlockingEventLoop bound to the calling thread the
 * first time that thread asks for one.
 */
package unnamed;

public abstract class ThreadLocalSlot {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    public static CoroutineEventLoop getForCurrentThread() {
        CoroutineEventLoop eventLoop = (CoroutineEventLoop) threadLocal.get();
        if (eventLoop == null) {
            eventLoop = new BlockingEventLoop(Thread.currentThread());
            threadLocal.set(eventLoop);
        }

        return eventLoop;
    }
}
