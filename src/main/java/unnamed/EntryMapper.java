package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/** Small shared collection helpers. */
public final class EntryMapper {
    private EntryMapper() {
    }

    public static <T> ArrayList<T> filterNotNull(T[] items) {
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
        return context.getResources().getDisplayMetrics();
    }

    /** A new list with the elements of items, in iteration order. */
    public static <T> ArrayList<T> toList(Iterable<T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
