package unnamed;

/**
 * Helper bag shared by toolkit and app code, and the base class of AbstractLayoutNode. Members are
 * added as their callers need them.
 */
public class ComposeRuntime {
    public ComposeRuntime() {
    }

    /** Toolkit: resolves composed modifiers; the stand-in returns the modifier unchanged. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
