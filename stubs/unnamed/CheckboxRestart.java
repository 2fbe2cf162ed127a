// Stand-in for the UI toolkit's Checkbox restart lambda.
package unnamed;

public final class CheckboxRestart implements kotlin.jvm.functions.Function2 {
    public CheckboxRestart(boolean checked, Object modifier, boolean enabled, Object colors, int changed, byte kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
