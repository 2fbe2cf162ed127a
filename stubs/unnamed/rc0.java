// Stand-in for the UI toolkit's composer helpers (obfuscated rc0; B = updateChangedFlags).
package unnamed;

public class rc0 {
    public static int B(int p0) {
        return p0;
    }

    /** stringResource(id). */
    public static String z(int id, Composer composer) {
        return MaterialViews.string(composer, id, null);
    }

    /** stringResource(id, args). */
    public static String A(int id, Object[] args, Composer composer) {
        return MaterialViews.string(composer, id, args);
    }
}
