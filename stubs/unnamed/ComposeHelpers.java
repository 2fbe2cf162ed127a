// Stand-in for the UI toolkit's node setter helpers (Updater.set applied through the composer).
package unnamed;

public class ComposeHelpers {
    public static void applySetter(Object p0, Composer p1, Object p2) {
        // Always applies, even unchanged values.
        p1.setNodeValue(p0, p2);
    }
}
