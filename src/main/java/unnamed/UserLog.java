package unnamed;

import android.util.Log;

/**
 * The app's diagnostic log (tag "Valsara"). Messages are fixed texts; no user data is logged.
 */
public final class UserLog {
    public static final String TAG = "Valsara";

    private UserLog() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** A failed operation the user is told about elsewhere. */
    public static void report(String message) {
        Log.w(TAG, message);
    }

    /** A broken internal expectation; the caller carries on with a failure result. */
    public static void fail(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }
}
