// Stand-in for kotlinx ChannelResult.Closed.
package unnamed;

public class ClosedChannelEvent extends ChannelEvent {
}
