/*
 * Static coroutine and drawing helpers: withContext runs its block directly on the caller with a
 * null receiver, while launchScope and invalidateDraw do nothing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Helper bag: coroutine builders (kotlinx BuildersKt-like) and draw invalidation, as the toolkit
 * pieces call them. Members are added as their callers need them; the toolkit ones are stand-ins.
 */
public final class Builders {
    private Builders() {
    }

    /** Toolkit: launch(scope, context, start, block) under another name; the stand-in launches nothing. */
    public static Object launchScope(CoroutineScope scope, Object context, Object block, int defaults) {
        // Always null, so a caller gets no job to join or cancel.
        return null;
    }

    /** Toolkit: invalidateDraw of a draw node; the stand-in runtime redraws on its own. */
    public static void invalidateDraw(Node node) {
    }

    /** Stand-in for kotlinx withContext on the stand-in coroutine machinery: the block runs here, on the calling thread, and its result is returned. */
    public static Object withContext(Object context, Object block, Continuation continuation) {
        // The block must be a Function2, and the context argument is ignored, so no dispatcher
        // switch happens.
        return ((kotlin.jvm.functions.Function2) block).invoke(null, continuation);
    }
}
