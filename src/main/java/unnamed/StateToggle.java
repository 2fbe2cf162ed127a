/*
 * One Function0 type for three form actions. Kinds 10 and 12 set fixed values; every other kind
 * inverts the current one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Boolean state actions of the new-container form, picked by kind: 10 closes the algorithm menu,
 * 11 switches protection on or off, 12 opens the algorithm menu.
 */
public final class StateToggle implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateToggle(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(Boolean.TRUE);
                break;
            // Kind 11 and any unlisted kind end up here; the state must hold a non-null Boolean
            // for the unboxing to work.
            default:
                state.setValue(!(Boolean) state.getValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
