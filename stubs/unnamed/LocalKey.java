// Stand-in for the UI toolkit's CompositionLocal (base of Interpolator, the ProvidableCompositionLocal): its default value.
package unnamed;

public class LocalKey {
    /** The default: a value, or a no-argument factory called once. */
    private Object defaultValue;
    private boolean made;

    public LocalKey() {
    }

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The value read where nothing is provided. */
    public Object defaultValue() {
        if (!made) {
            made = true;
            if (defaultValue instanceof kotlin.jvm.functions.Function0) {
                defaultValue = ((kotlin.jvm.functions.Function0) defaultValue).invoke();
            }
        }
        return defaultValue;
    }
}
