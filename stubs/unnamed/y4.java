// Stand-in for the UI toolkit's Alignment.Horizontal (obfuscated y4).
package unnamed;

public class y4 implements HorizontalAlignment {
    public int a(int p0, int p1, LayoutDirection p2) {
        return 0;
    }
}
