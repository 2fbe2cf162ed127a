// Stand-in for kotlinx.coroutines.flow AbortFlowException (owner is the collector that aborted).
package unnamed;

public class AbortFlowException extends RuntimeException {
    public Object owner;
}
