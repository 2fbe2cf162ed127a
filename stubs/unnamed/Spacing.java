// Stand-in for the UI toolkit's padding modifiers.
package unnamed;

public class Spacing {
    public static float startPadding;

    public static float endPadding;

    public static float minWidth;

    public static Modifier padding(Object p0, float p1, float p2, float p3, int p4) {
        return null;
    }
}
