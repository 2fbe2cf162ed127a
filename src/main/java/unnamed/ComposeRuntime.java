/*
 * Static helpers for composition: resolving and chaining modifiers, raising errors, a gesture
 * hook, two shared label Configs and a progress layout. Each materialize variant returns the same
 * modifier it receives. progressLayout opens a replace group and a column, lets the header draw
 * itself, adds a full-width indeterminate bar, then closes the two in reverse order.
 */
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
        // first must not be null, because then is called on it.
        return first.then(second);
    }

    /** AndroidX emoji2: the emoji font could not be loaded; nothing to undo here. */
    public void onFailure(Throwable failure) {
    }

    /** Kotlin's error(message): an IllegalStateException. */
    public static void error(String message) {
        // Never returns normally. Because the signature is void, a caller still needs its own
        // return or throw after the call.
        throw new IllegalStateException(message);
    }

    /** Toolkit: runs a gesture handler in a pointer input scope (no runtime here). */
    public static Object runGestureScope(GestureTarget target, GestureHandlerLambda handler, Continuation continuation) {
        // Always returns null, whatever target and handler are given.
        return null;
    }

    // App labels: the lock button and the name field of the encrypted-copy dialog.
    public static final Config lockLabel = ComposableContent.label(-862149541, com.valsara.android.dev.R.string.lock);
    public static final Config nameLabel = ComposableContent.label(-862149542, com.valsara.android.dev.R.string.name);

    /** A job's progress screen: the header content, then an indeterminate bar. */
    public static void progressLayout(Modifier modifier, Object progress, Config header, Composer composer, int changed) {
        composer.startReplaceGroup(-862149543);
        ComposerUtils.startColumn(composer, modifier, 8.0F);
        // The header is drawn inside the column, so it sits above the progress bar.
        header.invoke(composer, 0);
        ProgressIndicators.indeterminate(SizeModifiers.FILL_WIDTH, 0L, 0L, 0, 0.0F, composer, 6, 30);
        // end(true) closes the column node opened by startColumn, then end(false) closes the
        // replace group, the reverse of the order they were opened in.
        composer.end(true);
        composer.end(false);
    }
}
