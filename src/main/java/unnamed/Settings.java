/*
 * An immutable pair of case choice and layout for hex text.
 */
package unnamed;

/** Hex text format of random names (Kotlin's HexFormat): DEFAULT is lowercase without separators. */
public final class Settings {
    /**
     * Shared instance; both fields are final, so it cannot change after creation.
     */
    public static final Settings DEFAULT = new Settings(false, Layout.DEFAULT);

    public final boolean uppercase;
    public final Layout layout;

    public Settings(boolean uppercase, Layout layout) {
        this.uppercase = uppercase;
        this.layout = layout;
    }
}
