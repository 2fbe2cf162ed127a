// Stand-in for kotlinx newCoroutineContext(context, addedContext).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static CoroutineContext newCoroutineContext(CoroutineContext context, CoroutineContext added, boolean fold) {
        // The fold flag is ignored and the contexts are only joined with plus; kotlinx also merges
        // copyable thread-context elements here.
        return context.plus(added);
    }
}
