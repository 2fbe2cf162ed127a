// Stand-in for the UI toolkit's modifier local keys.
package unnamed;

public final class CompositionKeys {
    public static final Object STYLE = new Object();

    private CompositionKeys() {
    }
}
