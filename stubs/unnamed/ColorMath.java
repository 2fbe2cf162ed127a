// Stand-in for the UI toolkit's color math helpers (Color.copy(alpha)).
package unnamed;

public final class ColorMath {
    private ColorMath() {
    }

    public static long applyAlpha(float alpha, long color) {
        // Alpha is ignored, unlike Color.copy(alpha).
        return color;
    }

    public static long fromArgb(int argb) {
        return 0L;
    }
}
