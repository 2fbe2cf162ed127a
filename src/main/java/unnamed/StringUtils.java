/*
 * Static helpers: null-safe equality under three names, an int compare, a thrower for unset
 * lateinit properties, and marker objects that are recognised by reference. It also has a
 * save/restore pair for thread context that carries no state.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Helper bag: null-safe comparisons and checks (Kotlin Intrinsics-like), plus helpers other files
 * add as they need them.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null; otherwise first.equals decides,
        // so the argument order matters for an asymmetric equals.
        return first == null ? second == null : first.equals(second);
    }

    /** Reports a lateinit property read before it was set. */
    public static void checkNotNull(String propertyName) {
        // It always throws, so code after a call never runs.
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Marks a job state update that was not decided (kotlinx's COMPLETING_WAITING_CHILDREN-like marker). */
    public static final Object UNDEFINED = new Object();

    /**
     * Stand-in for kotlinx's updateThreadContext (no thread-context elements here): returns the
     * state to hand back to restoreContext.
     */
    public static Object saveContext(Object context, Object countOrElement) {
        // Returns null whatever the arguments; restoreContext accepts that value and ignores it.
        return null;
    }

    /** Stand-in for kotlinx's restoreThreadContext: does nothing. */
    public static void restoreContext(Object context, Object oldState) {
    }

    /** Null-safe equality. */
    public static boolean equals(Object first, Object second) {
        // Delegates, so all three equality names give the same answer.
        return areEqual(first, second);
    }

    /** Kotlin's compare for ints: negative, zero or positive. */
    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** Toolkit: key of the default colour in the colour scheme (stand-in marker). */
    public static final Object defaultColorKey = new Object();

    /** Toolkit: a modifier that reports to callback (onSizeChanged-like); the stand-in keeps the modifier. */
    public static Modifier withCallback(Modifier modifier, kotlin.jvm.functions.Function1 callback) {
        // Returns the modifier passed in; callback is not called here.
        return modifier;
    }

    /** Null-safe equality under the name equal. */
    public static boolean equal(Object first, Object second) {
        // The same rule as areEqual, written out again.
        return first == null ? second == null : first.equals(second);
    }

    /** kotlinx NO_VALUE marker of a shared flow's replay cache. */
    public static final Object noValue = new Object();
}
