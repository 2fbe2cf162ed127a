// Stand-in for the initial value of a UI toolkit provided value.
package unnamed;

public final class ProviderValues {
    public static final Object initial = null;

    private ProviderValues() {
    }
}
