// Stand-in for kotlinx.coroutines.flow.FlowCollector as ScopeLauncher implements it (emit under the name invokeSuspend, continuation passed explicitly).
package unnamed;

public interface ArgumentSpec {
    Object invokeSuspend(Object value, ActionDataType continuation);
}
