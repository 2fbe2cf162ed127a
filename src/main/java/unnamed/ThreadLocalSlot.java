package unnamed;

public abstract class ThreadLocalSlot {
    public static final ThreadLocal threadLocal = new ThreadLocal();

    /**
     * Creates the value once per thread and reuses it on later calls from that thread.
     */
    public static i00 getForCurrentThread() {
        i00 shadow = (i00) threadLocal.get();
        if (shadow == null) {
            shadow = new of(Thread.currentThread());
            threadLocal.set(shadow);
        }

        return shadow;
    }
}
