// Stand-in for the UI toolkit's Dp.
package unnamed;

public class DpValue {
    public final float value;

    public DpValue() {
        this.value = 0.0F;
    }

    public DpValue(float value) {
        this.value = value;
    }

    /**
     * Always false in this stub, even for equal values, unlike the toolkit's Dp comparison, which
     * is true when the two floats are equal.
     */
    public static boolean areEqual(float p0, float p1) {
        return false;
    }
}
