// Stand-in for kotlinx coroutineScope as the toolkit calls it (runs a suspend block in its own scope).
package unnamed;

import kotlin.coroutines.Continuation;

public final class CommonFunctions {
    /** Kotlin listOf(vararg items). */
    public static java.util.List<Object> listOf(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    private CommonFunctions() {
    }

    public static Object runScoped(Object block, Continuation continuation) {
        // Never runs block; returns null, unlike coroutineScope.
        return null;
    }
}
