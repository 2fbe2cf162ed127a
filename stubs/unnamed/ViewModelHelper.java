// Stand-in for the UI toolkit's grab-bag of helpers under the name ViewModelHelper (lerp, ...).
package unnamed;

public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** Toolkit: a text field slot box (layoutId + content); the stand-in composition lays out nothing. */
    public static void layoutSlot(long width, SlotStyle modifier, Object content, Composer composer, int changed) {
    }

    /** Toolkit: rememberSaveable(inputs, saver, init); the stand-in runs init each time. */
    public static Object rememberSaveable(Object[] inputs, Object saver, kotlin.jvm.functions.Function0 init, Composer composer, int changed) {
        return init.invoke();
    }
}
