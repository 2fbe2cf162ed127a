// Stand-in for the UI toolkit's Updater helpers (set, update, init under several names).
package unnamed;

public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(Object setter, Composer composer, Object value) {
        composer.setNodeValue(setter, value);
    }

    /**
     * These ignore block; the toolkit's Updater runs it against the node.
     */
    public static void update(Composer composer, Object block) {
    }

    public static void init(Composer composer, Object block) {
    }

    public static void run(Composer composer, Object block) {
    }

    public static void runInit(Composer composer, Object block) {
    }
}
