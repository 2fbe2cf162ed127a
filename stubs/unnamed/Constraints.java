// Stand-in for the UI toolkit's Constraints value class (packed value).
package unnamed;

public class Constraints {
    public long value;

    public static long fixed(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return constraints;
    }
}
