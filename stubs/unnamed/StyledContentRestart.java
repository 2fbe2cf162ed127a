// Stand-in for the UI toolkit's ProvideTextStyle restart lambda.
package unnamed;

public final class StyledContentRestart implements kotlin.jvm.functions.Function2 {
    public StyledContentRestart(Object style, Object content, int changed, byte kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Recomposes nothing here.
        return kotlin.Unit.INSTANCE;
    }
}
