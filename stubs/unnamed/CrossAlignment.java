// Stand-in for the UI toolkit's CrossAxisAlignment.
package unnamed;

public class CrossAlignment {
    public int align(int p0, int p1, LayoutDir p2) {
        return 0;
    }
}
