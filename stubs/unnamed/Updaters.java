// Stand-in for the UI toolkit's node Updater.set helpers.
package unnamed;

public class Updaters {
    public static void set(Object p0, Composer p1, Object p2) {
        p1.setNodeValue(p0, p2);
    }
}
