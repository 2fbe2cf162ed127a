// Stand-in for the UI toolkit's Color value class (packed long).
package unnamed;

public final class ColorValue {
    public static final long DEFAULT_BACKGROUND = 16L;
    public static final long DEFAULT_FOREGROUND = 16L;

    private ColorValue() {
    }

    public static String format(long color) {
        return "Color(" + color + ")";
    }
}
