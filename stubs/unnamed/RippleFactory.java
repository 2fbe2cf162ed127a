// Stand-in for the UI toolkit's ripple factory.
package unnamed;

public final class RippleFactory {
    private RippleFactory() {
    }

    public static IndicationRef create(boolean bounded, float radius, int defaults) {
        // Returns null; the toolkit returns an Indication.
        return null;
    }
}
