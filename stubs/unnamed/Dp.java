// Stand-in for the UI toolkit's Dp value class.
package unnamed;

public final class Dp {
    public final float value;

    public Dp(float value) {
        this.value = value;
    }

    public static boolean same(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
