// Stand-in for a UI toolkit composition local key with a fallback default.
package unnamed;

public final class LocalDefaults {
    public static final LocalKey key = new LocalKey();

    private LocalDefaults() {
    }
}
