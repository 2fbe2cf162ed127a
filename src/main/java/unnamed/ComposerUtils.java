package unnamed;

/**
 * Helper bag: coroutine exception handling, plus helpers other files add as they need them.
 */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    /** Stand-in for kotlinx's handleCoroutineException (no coroutine runtime here): does nothing. */
    public static void handleException(Kind context, Throwable exception) {
    }

    /** Toolkit: compound key hash of the current group, folded to an int. */
    public static int currentCompoundKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
