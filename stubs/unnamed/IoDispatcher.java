// Stand-in for kotlinx Dispatchers.IO (DefaultIoScheduler).
package unnamed;

public final class IoDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    private IoDispatcher() {
    }
    public static final IoDispatcher instance = INSTANCE;
}
