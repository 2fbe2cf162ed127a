// Stand-in for the UI toolkit's Placeable defaults (default constraints).
package unnamed;

public class LayoutDefaults {
    public static long DEFAULT_SPEC;

    public static HorizontalArrangement expandedArrangement;

    public static HorizontalArrangement collapsedArrangement;

    /**
     * Gives null, unlike Compose's spring, which returns a spring spec.
     */
    public static AnimationSpec spring(float p0, float p1, Stack p2, int p3) {
        return null;
    }
}
