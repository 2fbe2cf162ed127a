/*
 * Turns a boxed resource id into text through the activity and sends it to one of two places,
 * chosen by kind. Kind 0 sets the message on the activity's attachment model, and every other kind
 * goes to MessageDispatcher.showMessage. The result is always Unit.
 */
package unnamed;

import com.valsara.android.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a string resource to the user: kind 0 as the add panel's message, any other kind as a
 * short message of the main screen.
 */
public final class MessageLambda implements Function1 {
    public final MainActivity activity;
    public final byte kind;

    public MessageLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object resId) {
        // The argument must be a Number, which in practice is a boxed int resource id; any other
        // type fails the cast with a ClassCastException before any text is shown.
        String text = activity.getString(((Number) resId).intValue());
        if (kind == 0) {
            activity.getAttachmentModel().setMessage(text);
        } else {
            MessageDispatcher.showMessage(text);
        }
        return Unit.INSTANCE;
    }
}
