package unnamed;

/**
 * Helper bag of text, resource and composable-flag helpers; OffsetKey extends it. Members are added
 * as their callers need them.
 */
public class TextMeasureUtils {
    public TextMeasureUtils() {
    }

    /** Changed flags handed to a restarted composable; the stand-in runtime passes them through. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    /** stringResource(id) as MiscUtils.formatWith calls it; the stand-in runtime has no resources here. */
    public static String measure(int id, Composer composer) {
        return "";
    }

    /** Changed flags for a forced call; the stand-in runtime passes them through. */
    public static int changedFlags(int flags) {
        return flags;
    }
}
