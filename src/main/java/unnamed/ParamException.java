/*
 * A user-visible exception built from a string resource id and optional format arguments, which
 * describe turns into text.
 */
package unnamed;

import android.content.Context;

/**
 * A user-visible failure raised by parameter and source checks; describe gives its text.
 */
public final class ParamException extends UserVisibleException {
    public ParamException(int messageRes, Object... formatArgs) {
        super(messageRes, formatArgs);
    }

    public ParamException(int messageRes) {
        super(messageRes);
    }

    public final String describe(Context context) {
        // The text comes from the inherited toMessage, so it is formatted with the given context's
        // resources.
        return toMessage(context);
    }
}
