// Stand-in for kotlinx Channel(capacity, onBufferOverflow).
package unnamed;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static Object create(int capacity, int mask, Object overflow) {
        // Null here; kotlinx returns a new channel.
        return null;
    }
}
