// Stand-in for kotlin.ResultKt.throwOnFailure (internal in Kotlin, so not callable from Kotlin sources).
package unnamed;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
