// Stand-in for the UI toolkit's callback wrapper lambda (WrappedCallbackLambda, variant int).
package unnamed;

public class WrappedCallbackLambda {
    public WrappedCallbackLambda(Object callback, int variant) {
    }
}
