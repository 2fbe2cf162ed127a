/*
 * Groups small helpers around Kotlin results and observable state. throwOnFailure surfaces a
 * failure carried in a resume value, and stateOf and createState build mutable state whose writes
 * are compared by equality through one shared policy.
 */
package unnamed;

import kotlin.ResultKt;

/**
 * Helper bag: Kotlin result helpers, plus helpers other files add as they need them.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /**
     * Rethrows the failure a coroutine was resumed with, whether a Kotlin Result failure or an
     * ExceptionWrapper; a success passes through.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
        // ResultKt.throwOnFailure handles only Kotlin's own failure wrapper, so an
        // ExceptionWrapper is checked separately and its exception is rethrown as is, checked or
        // not.
        if (result instanceof ExceptionWrapper) {
            AppHelpers.<RuntimeException>rethrow(((ExceptionWrapper) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares no throws
        // clause; at runtime the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    /** Structural equality, the policy of mutableStateOf. */
    public static final SnapshotMutationPolicy STRUCTURAL_POLICY = ObjectsUtil::equal;

    /** mutableStateOf(value): observable state compared by equals. */
    public static ParcelableMutableState stateOf(Object value) {
        return new ParcelableMutableState(value, STRUCTURAL_POLICY);
    }

    /** mutableStateOf under the name the text field state code uses. */
    public static ParcelableMutableState createState(Object value) {
        return stateOf(value);
    }

    /** Toolkit: rememberUpdatedState(value) as Popup uses it; the stand-in keeps no state. */
    public static TextField rememberUpdated(Object value, Composer composer) {
        return null;
    }
}
