/*
 * Static helpers with no state: building lists from arrays, iterables or one element, reading
 * display metrics, and toolkit calls for the screens. The button helpers apply the Kotlin
 * default-mask rule to enabled and pass the click on to MaterialViews; the other toolkit helpers
 * return their modifier or source as given, null, or an empty list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/** Small shared collection helpers. */
public final class EntryMapper {
    private EntryMapper() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] items) {
        // Keeps the array's order and drops nulls; a null array itself throws NullPointerException
        // from the loop. Example: [a, null, b] gives [a, b].
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** The display metrics of context; density is the screen's scale factor (dp to px). */
    public static DisplayMetrics densityOf(Context context) {
        // Reads through the given context's resources, so the metrics follow that context's
        // configuration.
        return context.getResources().getDisplayMetrics();
    }

    /** A new list with the elements of items, in iteration order. */
    public static <T> ArrayList<T> toList(Iterable<T> items) {
        // Builds a fresh mutable list on each call; nulls from items are kept, unlike
        // filterNotNull.
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    /** Toolkit: scales a modifier by the provider; the stand-in returns it unchanged. */
    public static Modifier applyScale(Modifier modifier, ScaleProvider provider) {
        return modifier;
    }

    /** Toolkit: a sized spacer modifier; the stand-in has none (null). */
    public static Modifier sized(Object spec, float width, float height, float extra, int flags) {
        return null;
    }

    /** Toolkit: draws surface-like content; the stand-in runtime draws nothing. */
    public static void drawContent(Function0 provider, Modifier modifier, Object state, long offset, long size, Object style, Config content, Composer composer, int changed) {
    }

    /** Launcher shortcuts of a container carry its id as their shortcut id. */
    public static java.util.List toShortcutIds(String containerId) {
        // One-element immutable list; adding to it throws UnsupportedOperationException.
        return java.util.Collections.singletonList(containerId);
    }

    /** Toolkit: Modifier.verticalScroll; the stand-in keeps the modifier. */
    public static Modifier verticalScroll(Modifier modifier, Object scrollState) {
        return modifier;
    }

    /** Toolkit: rememberScrollState. */
    public static Object rememberScrollState(Composer composer) {
        return null;
    }

    /** Toolkit: Modifier.padding(start, top, end, bottom) with a defaults mask. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, int defaults) {
        return modifier;
    }

    /** Toolkit: TextButton(onClick, modifier, enabled, shape, colors, padding, content). */
    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Composer composer, int changed, int defaults) {
        // Bit 4 of the Kotlin default mask leaves enabled at its default, true.
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }

    /** Toolkit: IconButton(onClick, modifier, enabled, colors, interactionSource, shape, tooltip, content). */
    public static void iconButton(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object shape, Object tooltip, Object content, Composer composer, int changed, int defaults) {
        // Same rule as textButton: with defaults = 4 and enabled = false the button is enabled,
        // with defaults = 0 it follows enabled. Only onClick, the enabled result, modifier and
        // content reach MaterialViews.
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }

    /** Toolkit: an IconButton showing the close icon. */
    public static void closeButton(Function0 onClick, Object modifier, boolean enabled, Object colors, Object interactionSource, Object shape, Object tooltip, Composer composer, int changed) {
        // The one caller leaves enabled at its default (true), though its call carries false.
        MaterialViews.closeButton(composer, onClick, true);
    }

    /** Kotlin's listOf(element). */
    public static java.util.List listOf(Object element) {
        // Immutable single-element list, which may hold null.
        return java.util.Collections.singletonList(element);
    }

    /** Toolkit: the composition trace from a slot position (empty here: no runtime). */
    public static java.util.ArrayList extractCompositionResult(SlotReader reader, int group, Integer slot) {
        // A new mutable list on each call, so a caller may add to the result without affecting
        // others.
        return new java.util.ArrayList();
    }

    /** Toolkit: the drawn component RenderTask restarts; the stand-in composition draws nothing. */
    public static void renderContent(kotlin.jvm.functions.Function0 scope, TextMeasureRequest transform, float scale, Modifier shape,
            Color brush, long startTime, long endTime, FloatRect config, Config clip, Composer composer, int changed, int changed1) {
    }

    /** Toolkit: runs a scoped block (no coroutine runtime here). */
    public static Object runScoped(ScopedBlockLambda block, Continuation continuation) {
        return null;
    }

    /** Toolkit: the entry of a task source. */
    public static Object toEntry(Object source) {
        return source;
    }
}
