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
    /** Toolkit: stringResource(id) under the names the screens use. */
    public static String stringResource(int id, Composer composer) {
        return measure(id, composer);
    }

    public static String string(int id, Composer composer) {
        return measure(id, composer);
    }

    /** Toolkit: stringResource(id, args). */
    public static String formatStringResource(int id, Object[] args, Composer composer) {
        return "";
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return formatStringResource(id, args, composer);
    }

    /** Toolkit: TextField; the stand-in emits nothing. */
    public static void textField(String value, Object onValueChange, Object modifier, boolean readOnly, Object textStyle, Object label, Object placeholder, Object supportingText, boolean enabled, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
    }

    /** Toolkit: the text context menu; the stand-in emits nothing. */
    public static void show(Object select, Object paste, Object menu, Object editMenu, Object nav, Composer composer, int changed) {
    }

    /** Toolkit: a relative timestamp text; the stand-in emits nothing. */
    public static void renderTimestamp(long time, Object spec, Object content, Composer composer, int changed) {
    }

    /** AndroidX: the saved-state registry owner of a view tree, if set; the stand-in has none. */
    public static Object findSavedStateOwner(android.view.View view) {
        return null;
    }

    /** Toolkit: emits a text with a style and trailing content; the stand-in emits nothing. */
    public static void measure(Object text, Object style, Object content, Composer composer, int changed) {
    }

    /** Toolkit: the text style with defaults resolved for the layout direction (stand-in: unchanged). */
    public static TextMeasureRequest resolveDefaults(TextMeasureRequest style, LayoutDirection layoutDirection) {
        return style;
    }
}
