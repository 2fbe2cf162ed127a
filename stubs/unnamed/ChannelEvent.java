// Stand-in for kotlinx ChannelResult (base).
package unnamed;

public class ChannelEvent {
}
