// Stand-in for the holder of a UI toolkit provided value key.
package unnamed;

public final class ProviderDefaults {
    public static final ProviderKey key = new ProviderKey();

    private ProviderDefaults() {
    }
}
