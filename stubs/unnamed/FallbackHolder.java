// Stand-in for a UI toolkit composition local's fallback value.
package unnamed;

public final class FallbackHolder {
    public static final Object value = null;

    private FallbackHolder() {
    }
}
