// Stand-in for the UI toolkit's CrossAxisAlignment.
package unnamed;

public class CrossAxisAlignment {
    public int align(int space, int size, LayoutDirection layoutDirection) {
        return 0;
    }
}
