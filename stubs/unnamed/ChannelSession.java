// Stand-in for a UI toolkit session with a pending channel continuation.
package unnamed;

public class ChannelSession {
    public CompletableState channel;
}
