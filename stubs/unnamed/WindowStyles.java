// Stand-in for androidx.activity.EdgeToEdge (default scrims and the cached implementation).
package unnamed;

public final class WindowStyles {
    public static final int lightScrim = 0;
    public static final int darkScrim = 0;
    public static DefaultWindowStyleApplier applier;

    private WindowStyles() {
    }
}
