/*
 * Static helpers that forward to MaterialViews. The plain string lookups all end in
 * MaterialViews.string with null arguments, and the formatted ones pass their array. The flag
 * helpers return their input, several composable helpers emit nothing, and findSavedStateOwner
 * walks up the view tree. The class is not final and has a public constructor, so subclasses
 * inherit all of it.
 */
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
        // Identity: the flags that come out are the flags that went in.
        return flags;
    }

    /** stringResource(id) as MiscUtils.formatWith calls it. */
    public static String measure(int id, Composer composer) {
        // A plain lookup with null format arguments.
        return MaterialViews.string(composer, id, null);
    }

    /** Changed flags for a forced call; the stand-in runtime passes them through. */
    public static int changedFlags(int flags) {
        return flags;
    }
    /** Toolkit: stringResource(id) under the names the screens use. */
    public static String stringResource(int id, Composer composer) {
        // Gives the same result as measure and string, since all three reach MaterialViews.string
        // with null arguments.
        return measure(id, composer);
    }

    public static String string(int id, Composer composer) {
        return measure(id, composer);
    }

    /** Toolkit: stringResource(id, args). */
    public static String formatStringResource(int id, Object[] args, Composer composer) {
        // args are forwarded to MaterialViews.string as given.
        return MaterialViews.string(composer, id, args);
    }

    public static String formattedStringResource(int id, Object[] args, Composer composer) {
        return formatStringResource(id, args, composer);
    }

    /** Toolkit: TextField (label, EditText, supporting text). */
    public static void textField(String value, Object onValueChange, Object modifier, boolean readOnly, Object textStyle, Object label, Object placeholder, Object supportingText, boolean enabled, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        // Only value, onValueChange, modifier, readOnly, label, supportingText,
        // visualTransformation, keyboardOptions and singleLine are passed on to
        // MaterialViews.textField.
        MaterialViews.textField(composer, value, onValueChange, modifier, readOnly, label, supportingText, visualTransformation, keyboardOptions, singleLine);
    }

    /** Toolkit: the text context menu; the stand-in emits nothing. */
    public static void show(Object select, Object paste, Object menu, Object editMenu, Object nav, Composer composer, int changed) {
    }

    /** Toolkit: a relative timestamp text; the stand-in emits nothing. */
    public static void renderTimestamp(long time, Object spec, Object content, Composer composer, int changed) {
    }

    /** AndroidX: the saved-state registry owner of a view tree (the tag on the view or a parent), or null. */
    public static Object findSavedStateOwner(android.view.View view) {
        // The walk starts at the view itself, so a tag on it takes precedence over any parent's
        // tag.
        for (android.view.View v = view; v != null; ) {
            // The nearest non-null tag found going up is returned.
            Object owner = v.getTag(com.valsara.android.dev.R.id.view_tree_saved_state_registry_owner);
            if (owner != null) {
                return owner;
            }
            // A parent that is not a View, as at the top of a window's hierarchy, ends the walk
            // and gives null.
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        return null;
    }

    /** Toolkit: emits a text with a style and trailing content; the stand-in emits nothing. */
    public static void measure(Object text, Object style, Object content, Composer composer, int changed) {
    }

    /** Toolkit: the text style with defaults resolved for the layout direction (stand-in: unchanged). */
    public static TextMeasureRequest resolveDefaults(TextMeasureRequest style, LayoutDirection layoutDirection) {
        // Returns the same request object; layoutDirection does not change it.
        return style;
    }
}
