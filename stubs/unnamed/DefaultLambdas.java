// Stand-in for the UI toolkit's ComposableSingletons default lambdas.
package unnamed;

public class DefaultLambdas {
    public static Object emptySemantics;
}
