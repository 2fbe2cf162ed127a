// Stand-in for the UI toolkit's layout style factory.
package unnamed;

public class LayoutFactory {
    public static LayoutStyle create(boolean p0, float p1, int p2) {
        return null;
    }
}
