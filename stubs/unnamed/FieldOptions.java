// Stand-in for the UI toolkit's KeyboardOptions (keyboard type, ime action, defaults mask).
package unnamed;

public final class FieldOptions {
    public final int keyboardType;
    public final int imeAction;

    /**
     * The defaults mask is ignored, so both arguments are kept even where a set bit would pick the
     * Kotlin default value instead.
     */
    public FieldOptions(int keyboardType, int imeAction, int defaults) {
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
