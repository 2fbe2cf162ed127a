// Stand-in for the UI toolkit's size defaults (minimum widths).
package unnamed;

public class SizeDefaults {
    public static float WIDTH;
}
