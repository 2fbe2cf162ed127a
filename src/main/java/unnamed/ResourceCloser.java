/*
 * Static helpers that forward to the Kotlin standard library, plus one shared launcher field that
 * any caller may reassign. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/**
 * Helper bag: resource closing (Kotlin's use/closeFinally) and the toolkit's process-text launcher,
 * plus helpers other files add as they need them.
 */
public final class ResourceCloser {
    /** Launches the process-text activity for a text selection (toolkit stand-in). */
    public static Launcher launcher = new Launcher();

    private ResourceCloser() {
    }

    /** Closes resource after a use block; a close failure is added to cause when there is one. */
    public static void closeFinally(Closeable resource, Throwable cause) {
        // With a null cause, an exception from close propagates. Otherwise it is added to cause as
        // suppressed and nothing is thrown here.
        CloseableKt.closeFinally(resource, cause);
    }

    /** Fails with a ClassCastException unless block is a function of the given arity. */
    public static void checkArity(int arity, Object block) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}
