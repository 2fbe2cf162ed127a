/*
 * Holds static drawing functions only.
 */
package unnamed;

/**
 * Progress bars of the screens: progressBar shows a copy's progress (determinate once its total
 * size is known); render is the toolkit's timed progress indicator.
 */
public final class ProgressViews {
    private ProgressViews() {
    }

    public static void progressBar(AddProgress progress, Composer composer, int changed) {
        // A null progress, or a total of 0 or less (unknown size), takes the indeterminate branch.
        if (progress != null && progress.total > 0L) {
            composer.startReplaceGroup(-1583208671);
            Object fraction = composer.rememberedValue();
            // The fraction is rebuilt when progress changes or when nothing is remembered yet, so
            // the bar never reads an old AddProgress.
            if (composer.changed(progress) || fraction == ComposeSentinels.EMPTY) {
                fraction = new ProgressFraction(progress, (byte) 0);
                composer.updateRememberedValue(fraction);
            }
            ProgressIndicators.determinate((kotlin.jvm.functions.Function0) fraction, SizeModifiers.FILL_WIDTH, 0L, 0L, 0, 0.0F, null, composer, 48, 124);
        } else {
            composer.startReplaceGroup(-1583208672);
            ProgressIndicators.indeterminate(SizeModifiers.FILL_WIDTH, 0L, 0L, 0, 0.0F, composer, 6, 30);
        }
        // Closes whichever replace group was started above, so each branch opens exactly one
        // group.
        composer.end(false);
    }

    /** Toolkit: the stand-in emits nothing. */
    public static void render(Object progress, Modifier modifier, long duration, Composer composer, int changed) {
    }
}
