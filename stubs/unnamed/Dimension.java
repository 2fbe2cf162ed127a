// Stand-in for the UI toolkit's Dp value class (value, compare).
package unnamed;

public class Dimension {
    public float value;

    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }
}
