// Stand-in for the UI toolkit's Updater.set.
package unnamed;

public class Updater {
    public static void set(Object p0, Composer p1, Object p2) {
    }
}
