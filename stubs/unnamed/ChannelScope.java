// Stand-in for kotlinx ProducerScope on the stand-in coroutine machinery.
package unnamed;

public class ChannelScope {
}
