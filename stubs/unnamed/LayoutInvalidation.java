// Stand-in for the UI toolkit's invalidateMeasurement/requestRelayout helper.
package unnamed;

public final class LayoutInvalidation {
    private LayoutInvalidation() {
    }

    public static void requestRelayout(Node node) {
    }
}
