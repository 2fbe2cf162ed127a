// Stand-in for the UI toolkit's Constraints helpers (obfuscated po; h = maxWidth).
package unnamed;

public class po {
    public static int h(long p0) {
        return 0;
    }
}
