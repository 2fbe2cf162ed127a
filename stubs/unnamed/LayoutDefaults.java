// Stand-in for the UI toolkit's Placeable defaults (default constraints).
package unnamed;

public class LayoutDefaults {
    public static long DEFAULT_SPEC;
}
