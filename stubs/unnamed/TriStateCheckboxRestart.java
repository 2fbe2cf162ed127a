// Stand-in for the UI toolkit's TriStateCheckbox restart lambda.
package unnamed;

public final class TriStateCheckboxRestart implements kotlin.jvm.functions.Function2 {
    public TriStateCheckboxRestart(Object state, Object onClick, Object checkmarkStroke, Object outlineStroke, Object modifier, boolean enabled, Object colors, int changed) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Returns Unit without re-running TriStateCheckbox.
        return kotlin.Unit.INSTANCE;
    }
}
