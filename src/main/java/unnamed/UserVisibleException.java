package unnamed;

import android.content.Context;

/**
 * Failure whose text for the user is a string resource, with optional format arguments.
 */
public class UserVisibleException extends RuntimeException {
    public final int messageRes;
    public final Object[] formatArgs;

    public UserVisibleException(int messageRes, Object... formatArgs) {
        super("resource " + messageRes);
        this.messageRes = messageRes;
        this.formatArgs = formatArgs == null ? new Object[0] : formatArgs;
    }

    public UserVisibleException(int messageRes) {
        this(messageRes, new Object[0]);
    }

    public final String toMessage(Context context) {
        return formatArgs.length == 0 ? context.getString(messageRes) : context.getString(messageRes, formatArgs);
    }
}
