// Stand-in for the UI toolkit's TextForegroundStyle.
package unnamed;

public interface ForegroundStyle {
    default long color() {
        return 16L;
    }

    default PaintSource brush() {
        return null;
    }

    default float alpha() {
        return Float.NaN;
    }
}
