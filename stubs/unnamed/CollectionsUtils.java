// Stand-in for kotlin.collections.plus(collection, element) (CollectionsKt, not callable by that name from Kotlin).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionsUtils {
    private CollectionsUtils() {
    }

    public static List plus(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection);
        result.add(element);
        return result;
    }
}
