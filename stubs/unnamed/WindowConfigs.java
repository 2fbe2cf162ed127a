// Stand-in for the UI toolkit's default popup/window configuration.
package unnamed;

public final class WindowConfigs {
    public static final WindowConfig DEFAULT = new WindowConfig();

    private WindowConfigs() {
    }
}
