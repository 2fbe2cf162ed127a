// Stand-in for kotlinx ChannelIterator (hasNext with its continuation, next).
package unnamed;

public class ReceiveIterator {
    public ReceiveIterator(EventChannel channel) {
    }

    public Object hasNext(Continuation continuation) {
        // Always false, so iteration ends at once.
        return Boolean.FALSE;
    }

    public Object next() {
        return kotlin.Unit.INSTANCE;
    }
}
