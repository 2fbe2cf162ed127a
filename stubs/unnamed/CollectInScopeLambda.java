// Stand-in for the UI toolkit's collect-in-scope suspend lambda.
package unnamed;

public class CollectInScopeLambda {
    public CollectInScopeLambda(ScopedFlow flow, ArgumentSpec collector, Object value, ActionDataType continuation) {
    }
}
