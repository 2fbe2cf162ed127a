// Stand-in for the UI toolkit's FontStyle.
package unnamed;

public class FontStyleValue {
    /**
     * style is dropped, unlike FontStyle, which keeps the int it is given.
     */
    public FontStyleValue(int style) {
    }

    public FontStyleValue() {
    }
}
