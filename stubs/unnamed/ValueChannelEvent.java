// Stand-in for a kotlinx ChannelResult holding a value.
package unnamed;

public class ValueChannelEvent extends ChannelEvent {
}
