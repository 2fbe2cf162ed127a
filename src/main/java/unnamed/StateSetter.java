/*
 * An input callback that stores each value in its state. For kind 13 it first checks the string
 * and keeps the old value when the check fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a field's new value into its state (onValueChange and checkbox callbacks). Kind 13 is the
 * size field of the new-container form: it takes digits only, at most 9 of them; other input is
 * dropped.
 */
public final class StateSetter implements Function1 {
    public final MutableState state;
    public final byte kind;

    public StateSetter(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 13) {
            String text = (String) value;
            // The length test comes first: "1234567890" has 10 characters and is dropped, leaving
            // the state unchanged.
            if (text.length() > 9) {
                return Unit.INSTANCE;
            }
            for (int i = 0; i < text.length(); i++) {
                // A plain ASCII digit test, so "12a" and "-5" are dropped, while "" passes and
                // clears the field.
                if (text.charAt(i) < '0' || text.charAt(i) > '9') {
                    return Unit.INSTANCE;
                }
            }
        }
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
