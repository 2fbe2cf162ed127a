// Stand-in for kotlinx.coroutines.BlockingEventLoop under its obfuscated name of.
package unnamed;

public final class of extends i00 {
    public final Thread thread;

    public of(Thread thread) {
        this.thread = thread;
    }
}
