/*
 * Holds one int, set once during class initialization from a long property lookup and cast down to
 * int.
 */
package unnamed;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int defaultBuffer;

    static {
        defaultBuffer = (int) SubcomposeSupport.getLongProperty("kotlinx.coroutines.channels.defaultBuffer", (long) 64, (long) 1, (long) 2147483646);
    }
}
