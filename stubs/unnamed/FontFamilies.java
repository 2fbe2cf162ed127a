// Stand-in for the UI toolkit's FontFamily constants.
package unnamed;

public final class FontFamilies {
    public static final Object monospace = new Object();

    private FontFamilies() {
    }
}
