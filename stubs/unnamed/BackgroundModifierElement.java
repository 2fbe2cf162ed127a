// Stand-in for the UI toolkit's BackgroundElement (colour, shape).
package unnamed;

public final class BackgroundModifierElement implements UiModifier {
    public BackgroundModifierElement(long color, ShapeRef shape) {
    }
}
