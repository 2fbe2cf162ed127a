// Stand-in for the UI toolkit's callback wrapper lambda (ForwardingLambda, variant int).
package unnamed;

public class ForwardingLambda {
    public ForwardingLambda(Object callback, int variant) {
    }
}
