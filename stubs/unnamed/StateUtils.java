// Stand-in for the UI toolkit's mutableStateOf and rememberUpdatedState helpers.
package unnamed;

public final class StateUtils {
    private StateUtils() {
    }

    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object newMutableState(Object value) {
        return AppHelpers.stateOf(value);
    }

    /** rememberUpdatedState(value): the stand-in holds the value itself (as an animated colour). */
    @SuppressWarnings("unchecked")
    public static <T> T rememberUpdated(Object value, Composer composer) {
        return (T) new AnimatedColorState(value);
    }
}
