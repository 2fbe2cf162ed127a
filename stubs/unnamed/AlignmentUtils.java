// Stand-in for the UI toolkit's alignment lines map (center = empty map).
package unnamed;

public final class AlignmentUtils {
    public static final java.util.Map center = java.util.Collections.emptyMap();

    private AlignmentUtils() {
    }
}
