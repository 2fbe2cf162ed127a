// Stand-in for the UI toolkit's Modifier companion (the empty Modifier, INSTANCE).
package unnamed;

public class BaseModifier implements UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    protected BaseModifier() {
    }
}
