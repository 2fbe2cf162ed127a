// Stand-in for the UI toolkit's checkbox implementation restart lambda.
package unnamed;

public final class CheckboxImplRestart implements kotlin.jvm.functions.Function2 {
    public CheckboxImplRestart(boolean enabled, Object state, Object modifier, Object colors, Object checkmarkStroke, Object outlineStroke, int changed) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
