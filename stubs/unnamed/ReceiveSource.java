// Stand-in for a kotlinx ReceiveChannel received from with an explicit continuation.
package unnamed;

public class ReceiveSource {
    public Object receive(Continuation continuation) {
        return null;
    }
}
