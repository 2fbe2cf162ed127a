// Stand-in for the UI toolkit's density-to-size callback lambda (density, state, kind).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DensityStateLambda implements Function1 {
    public DensityStateLambda(Object density, Object state, byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.Unit.INSTANCE;
    }
}
