// Stand-in for a kotlinx upstream Flow collected into a state flow.
package unnamed;

public class SourceFlow {
    public Object collectInto(ValueFlow target, Continuation continuation) {
        return null;
    }
}
