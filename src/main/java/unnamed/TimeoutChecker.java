package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.SocketTimeoutException;

import kotlin.jvm.functions.Function0;

/** Checks before and after a worker start whether it is still wanted. */
public final class TimeoutChecker {
    private TimeoutChecker() {
    }

    /**
     * The failure to report, or null: cancellation answering TRUE gives "worker start cancelled",
     * an uptime deadline (SystemClock.uptimeMillis) already reached gives a timeout.
     */
    public static Exception check(long deadlineUptimeMs, Function0 cancellation) {
        if (cancellation != null && Boolean.TRUE.equals(cancellation.invoke())) {
            return new IOException("worker start cancelled");
        }
        if (SystemClock.uptimeMillis() >= deadlineUptimeMs) {
            return new SocketTimeoutException("worker start expired");
        }
        return null;
    }
}
