// Stand-in for the UI toolkit's checkbox draw lambda (colours, strokes, fractions, cache).
package unnamed;

public final class CheckboxDrawer implements kotlin.jvm.functions.Function1 {
    public CheckboxDrawer(Object boxColor, Object borderColor, Object outlineStroke, Object checkColor, Object drawFraction, Object centerGravity, Object checkmarkStroke, Object cache) {
    }

    @Override
    public Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
