// Stand-in for the UI toolkit's default animation specs for enter/exit layers.
package unnamed;

public final class SpecDefaults {
    public static final Object defaultSpec = new Object();
    public static final Object offsetSpec = new Object();

    private SpecDefaults() {
    }
}
