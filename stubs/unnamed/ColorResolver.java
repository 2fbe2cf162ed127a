// Stand-in for the UI toolkit's colour-scheme lookup (key to colour).
package unnamed;

public class ColorResolver {
    public static long resolve(Object p0, Composer p1) {
        // Always 0; no colour scheme is consulted.
        return 0;
    }
}
