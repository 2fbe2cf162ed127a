/*
 * An immutable pair of packed colour values, set once at construction and read directly by the
 * code that composes.
 */
package unnamed;

/**
 * The app's own colours, read by the new-container form from its composition local: the panel's
 * background and the colour of hint lines (ARGB, as the toolkit's Color value).
 */
public final class ColorScheme {
    public final long panelColor;
    public final long hintColor;

    public ColorScheme(long panelColor, long hintColor) {
        this.panelColor = panelColor;
        this.hintColor = hintColor;
    }
}
