// Stand-in for the UI toolkit's popup/window configuration.
package unnamed;

public class WindowConfig {
    public WindowConfig() {
    }
}
