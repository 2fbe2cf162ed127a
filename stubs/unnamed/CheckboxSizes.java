// Stand-in for the UI toolkit's checkbox tokens.
package unnamed;

public final class CheckboxSizes {
    public static final float STATE_LAYER_SIZE = 40.0F;

    private CheckboxSizes() {
    }
}
