/*
 * A menu action whose behaviour is fixed at construction: kind 0 inverts expanded, and every other
 * kind forces it to false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens (kind 0 toggles) or closes (other kinds) a menu held by a boolean state. */
public final class StateValueLambda implements Function0 {
    public final MutableState expanded;
    public final byte kind;

    public StateValueLambda(MutableState expanded, byte kind) {
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reads the state, so the closing kinds never unbox its value.
        expanded.setValue(kind == 0 ? !(Boolean) expanded.getValue() : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
