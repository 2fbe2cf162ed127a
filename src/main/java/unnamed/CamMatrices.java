/*
 * Holds CAM16 color constants and the static bridges the app's screens call: label contents built
 * once as shared Config values, composable wrappers that put their block straight into a Config, a
 * guard on a function's arity before a cast, and a coroutine bridge that runs a block on a chosen
 * dispatcher. Nothing here keeps mutable state. The label configs are created when the class
 * initializes and are shared by every screen that uses them.
 */
package unnamed;

import com.valsara.android.dev.R;

/**
 * Helper bag: CAM16 color constants for the toolkit's color science, plus helpers that other files
 * add as they need them.
 */
public final class CamMatrices {
    /** XYZ of the D65 white point, Y scaled to 100. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** Rows give CAM16 R, G and B from XYZ. */
    public static final float[][] XYZ_TO_CAM16RGB = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f}
    };

    /**
     * Private, so the class is never instantiated and all of its members are static.
     */
    private CamMatrices() {
    }

    /** Fails with a ClassCastException unless block is a function of the given arity. */
    public static void checkArity(int arity, Object block) {
        kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }

    /** Toolkit: rememberComposableLambda; the stand-in wraps the block without remembering it. */
    public static Config composableLambda(int key, Object block, Composer composer) {
        // composer is not consulted, so each call builds a new Config around the same block.
        return new Config(key, true, block);
    }
    /** Toolkit: rememberComposableLambda under another name. */
    public static Config lambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    /** Toolkit: HorizontalDivider. */
    public static void divider(Object modifier, float thickness, long color, Composer composer, int changed) {
        // Only the composer reaches MaterialViews.divider; modifier, thickness, color and changed
        // are ignored.
        MaterialViews.divider(composer);
    }

    /** Toolkit: invalidateDraw of a draw node; the stand-in runtime redraws on its own. */
    public static void requestRedraw(Node node) {
    }

    /** Toolkit: updates a layer's transform; the stand-in has no layers. */
    public static void process(MatrixTarget target) {
    }

    /**
     * kotlinx withContext(context, block) for a stand-in suspend lambda: the block runs on the given
     * dispatcher (IoDispatcher is Dispatchers.IO; a stand-in context adds nothing) and the caller is
     * resumed with its result on its own dispatcher, or gets it at once when nothing had to wait.
     */
    public static Object runWithContext(Object context, Object block, Continuation continuation) {
        // Picks the context: the IoDispatcher singleton maps to Dispatchers.IO, a real
        // CoroutineContext is used as it is, and anything else falls back to
        // EmptyCoroutineContext, so the caller's own context applies.
        kotlin.coroutines.CoroutineContext target = context == IoDispatcher.instance ? kotlinx.coroutines.Dispatchers.getIO()
                : context instanceof kotlin.coroutines.CoroutineContext ? (kotlin.coroutines.CoroutineContext) context : kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        // withContext returns either the block's result or the suspension marker, and this method
        // passes that value back to its caller unchanged.
        return kotlinx.coroutines.BuildersKt.withContext(target, (kotlin.jvm.functions.Function2) block, KotlinCompletion.of(continuation));
    }

    // App labels: button, field and panel contents of the screens.
    public static final Config archiveButtonContent = ComposableContent.label(-1106523121, R.string.check);
    public static final Config entryButtonContent = ComposableContent.label(-1106523122, R.string.repair);
    public static final Config itemButtonContent = ComposableContent.label(-1106523123, R.string.show);
    public static final Config confirmButtonContent = ComposableContent.label(-1106523124, android.R.string.ok);
    /**
     * Uses the same string resource as itemButtonContent but its own group key, so the two buttons
     * stay separate Config values.
     */
    public static final Config secondaryButtonContent = ComposableContent.label(-1106523125, R.string.show);
    /**
     * Built directly rather than through label because its text is a literal string, not a string
     * resource.
     */
    public static final Config menuButtonContent = new Config(-1106523126, false, new ComposableContent("\u22ee", (byte) 2));
    public static final Config nameLabel = ComposableContent.label(-1106523127, R.string.name);
    public static final Config sizeLabel = ComposableContent.label(-1106523128, R.string.size);
    public static final Config panelContent = ComposableContent.label(-1106523129, R.string.app_name);
}
