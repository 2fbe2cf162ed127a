// Stand-in for kotlinx's produce block of a channel flow.
package unnamed;

public class ProduceLambda {
    public ProduceLambda(ChannelFlowSource flow, Continuation continuation, int kind) {
    }
}
