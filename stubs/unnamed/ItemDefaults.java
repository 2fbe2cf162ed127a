// Stand-in for the UI toolkit's list item defaults (content padding modifier).
package unnamed;

public final class ItemDefaults {
    public static final Modifier padding = EmptyModifier.INSTANCE;

    private ItemDefaults() {
    }
}
