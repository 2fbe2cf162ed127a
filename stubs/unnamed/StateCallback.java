// Stand-in for the UI toolkit's state-writing callback lambda (state, kind).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function1 {
    public StateCallback(Object state, byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        // Writes nothing to the state.
        return kotlin.Unit.INSTANCE;
    }
}
