// Stand-in for the UI toolkit's checkbox draw lambda (colours, strokes, fractions, cache).
package unnamed;

public final class CheckboxDrawer implements kotlin.jvm.functions.Function1 {
    /** How much of the checkmark is drawn (0 unchecked, 1 checked). */
    public final Object drawFraction;

    public CheckboxDrawer(Object boxColor, Object borderColor, Object outlineStroke, Object checkColor, Object drawFraction, Object centerGravity, Object checkmarkStroke, Object cache) {
        this.drawFraction = drawFraction;
    }

    @Override
    public Object invoke(Object drawScope) {
        // Draws nothing here, unlike the toolkit's checkbox draw lambda.
        return kotlin.Unit.INSTANCE;
    }
}
