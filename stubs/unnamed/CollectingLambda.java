// Stand-in for the UI toolkit's flow collector lambdas (kind).
package unnamed;

public class CollectingLambda {
    public CollectingLambda(Object first, Object second, Object third, int kind) {
    }
}
