// Stand-in for the UI toolkit's vertical scrolling (Modifier.verticalScroll, rememberScrollState).
package unnamed;

public class Scrolling {
    /** Modifier.verticalScroll. */
    public static Modifier verticalScroll(Modifier modifier, Object scrollState) {
        return modifier;
    }

    /** rememberScrollState. */
    public static Object rememberScrollState(Composer composer) {
        return null;
    }
}
