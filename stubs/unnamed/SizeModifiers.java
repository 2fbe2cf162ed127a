// Stand-in for the UI toolkit's size modifiers (fillMaxWidth, heightIn, widthIn, ...).
package unnamed;

public final class SizeModifiers {
    public static final FillModifier fillMaxWidth = new FillModifier(1, 1.0F);
    public static final FillModifier fillWidth = fillMaxWidth;
    public static final FillModifier FILL_WIDTH = fillMaxWidth;
    public static final FillModifier fillAll = new FillModifier(3, 1.0F);

    private SizeModifiers() {
    }

    public static UiModifier heightIn(Modifier modifier, float min, float max, int defaults) {
        // The bounds are ignored here, while Compose's heightIn constrains the measured height.
        return ModifierChain.wrap(modifier);
    }

    public static UiModifier widthIn(Modifier modifier, float min, float max, int defaults) {
        return ModifierChain.wrap(modifier);
    }

    public static UiModifier minHeight(Modifier modifier, float min, float max, int defaults) {
        return ModifierChain.wrap(modifier);
    }

    public static UiModifier maxWidth(float max) {
        return BaseModifier.INSTANCE;
    }

    public static UiModifier constrain(Modifier modifier, Object width, Object height) {
        return ModifierChain.wrap(modifier);
    }

    public static UiModifier requiredSize(Modifier modifier, float size) {
        return ModifierChain.wrap(modifier);
    }

    public static UiModifier wrapContentSize(Modifier modifier) {
        return ModifierChain.wrap(modifier);
    }
}
