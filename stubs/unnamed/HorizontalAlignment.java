// Stand-in for the UI toolkit's Alignment.Horizontal.
package unnamed;

public interface HorizontalAlignment {
    default int align(int size, int space, LayoutDirection layoutDirection) {
        return 0;
    }
}
