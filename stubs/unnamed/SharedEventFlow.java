// Stand-in for kotlinx SharedFlow collect (interaction source).
package unnamed;

public final class SharedEventFlow {
    private SharedEventFlow() {
    }

    public static Object collect(Object flow, Object collector, Continuation continuation) {
        // Returns at once, while a real SharedFlow collect never completes normally.
        return null;
    }
}
