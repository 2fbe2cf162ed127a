// Stand-in for the UI toolkit's channel receive coroutine body.
package unnamed;

public class ChannelReceiveLambda {
    public ChannelReceiveLambda(Object channel, Continuation continuation, byte kind) {
    }
}
