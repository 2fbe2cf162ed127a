package unnamed;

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
}
