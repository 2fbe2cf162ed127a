// Stand-in for the UI toolkit's Modifier companion under the name EmptyModifier.
package unnamed;

public final class EmptyModifier extends BaseModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
