// Stand-in for the UI toolkit's Updater.set.
package unnamed;

public class Updater {
    public static void set(Object p0, Composer p1, Object p2) {
        p1.setNodeValue(p0, p2);
    }
}
