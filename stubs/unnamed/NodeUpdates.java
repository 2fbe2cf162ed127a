// Stand-in for the UI toolkit's Updater helpers under the name NodeUpdates (set, apply).
package unnamed;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.setNodeValue(setter, value);
    }

    public static void apply(Composer composer, Object block) {
    }
}
