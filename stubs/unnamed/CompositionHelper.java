// Stand-in for the UI toolkit's Updater.set of a node's compositeKeyHash (apply after a slot write).
package unnamed;

public final class CompositionHelper {
    private CompositionHelper() {
    }

    public static void updateHash(int key, Composer composer, int hash, Updater setter) {
        composer.updateRememberedValue(key);
        composer.apply(hash, setter);
    }
}
