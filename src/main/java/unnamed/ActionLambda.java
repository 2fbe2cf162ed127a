package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Button and menu actions, picked by kind: 20 runs the primary handler while the state is true and
 * the secondary one otherwise; 22 locks the open container from its menu; 23 passes a fixed value
 * to a callback; 24 runs an action (also as a toggle's callback, which ignores the new value).
 */
public final class ActionLambda implements Function0, Function1 {
    public final Object first;
    public final Object second;
    public final MutableState state;
    public final byte kind;

    public ActionLambda(Object first, Object second, MutableState state, byte kind) {
        this.first = first;
        this.second = second;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 20) {
            ((ClickHandler) ((Boolean) state.getValue() ? first : second)).onClick();
            return Unit.INSTANCE;
        }
        if (kind == 23) {
            ((Function1) first).invoke(second);
            return Unit.INSTANCE;
        }
        if (kind == 24) {
            ((Function0) first).invoke();
            return Unit.INSTANCE;
        }
        state.setValue(Boolean.FALSE);
        ((MainActivity) first).lock();
        return Unit.INSTANCE;
    }

    /** As a toggle's callback: the new value is not needed. */
    @Override
    public final Object invoke(Object value) {
        return invoke();
    }
}
