// Stand-in for kotlinx ChannelResult.Failed.
package unnamed;

public class FailedChannelEvent extends ChannelEvent {
}
