// Stand-in for the UI toolkit's DrawScope (d = size, v0 = toPx).
package unnamed;

public interface DrawScope {
    default long d() {
        return 0L;
    }

    /**
     * Returns value unchanged, as if the density were 1, unlike toPx in the toolkit.
     */
    default float v0(float value) {
        return value;
    }
}
