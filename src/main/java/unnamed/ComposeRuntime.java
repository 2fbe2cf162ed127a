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
    /** Toolkit: materialize under the names the screens use. */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return modifier;
    }

    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return modifier;
    }

    /** Toolkit: Modifier.then. */
    public static Modifier chain(Modifier first, Modifier second) {
        return first.then(second);
    }

    /** AndroidX emoji2: the emoji font could not be loaded; nothing to undo here. */
    public void onFailure(Throwable failure) {
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
