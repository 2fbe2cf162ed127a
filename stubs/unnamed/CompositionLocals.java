// Stand-in for the UI toolkit's composition locals of the platform (density, layout direction).
package unnamed;

public final class CompositionLocals {
    public static final LocalKey DENSITY = new LocalKey();
    public static final LocalKey density = DENSITY;
    public static final LocalKey localDensity = DENSITY;
    public static final LocalKey localLayoutDirection = new LocalKey();

    private CompositionLocals() {
    }
}
