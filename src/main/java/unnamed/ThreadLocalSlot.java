package unnamed;

public abstract class ThreadLocalSlot {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    /**
     * Creates the value once per thread and reuses it on later calls from that thread.
     */
    public static CoroutineEventLoop getForCurrentThread() {
        CoroutineEventLoop shadow = (CoroutineEventLoop) threadLocal.get();
        if (shadow == null) {
            shadow = new BlockingEventLoop(Thread.currentThread());
            threadLocal.set(shadow);
        }

        return shadow;
    }
}
