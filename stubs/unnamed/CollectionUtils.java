// Stand-in for kotlin.collections.CollectionsKt helpers the toolkit calls (collectionSizeOrDefault is internal in Kotlin).
package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Object collection) {
        // Always 10, unlike Kotlin, which returns a collection's size.
        return 10;
    }
}
