// Stand-in for the UI toolkit's SemanticsProperties keys.
package unnamed;

public final class SemanticsProperties {
    public static final SemanticsPropertyKey N = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey w = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey v = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey f = new SemanticsPropertyKey();

    private SemanticsProperties() {
    }
    public static final SemanticsPropertyKey m = new SemanticsPropertyKey();
}
