/*
 * invoke changes UI state in place. Kind 17 toggles the expanded flag of the VisibleItemInfo in
 * target; every other kind stores subject into the MutableState in target.
 */
package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog openers of the container rows, picked by kind: 17 shows or hides a row's details
 * (VisibleItemInfo), 18 opens the check dialog for the selected entry.
 */
public final class DialogAction implements Function0 {
    public final MainActivity activity;
    public final Object subject;
    public final Object target;
    public final byte kind;

    public DialogAction(MainActivity activity, Object subject, Object target, byte kind) {
        this.activity = activity;
        this.subject = subject;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 17) {
            MutableState expanded = ((VisibleItemInfo) target).expanded;
            // The value must be a Boolean; a null value throws on unboxing.
            expanded.setValue(!(Boolean) expanded.getValue());
        } else {
            ((MutableState) target).setValue(subject);
        }
        return Unit.INSTANCE;
    }
}
