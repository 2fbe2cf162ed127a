// Stand-in for the holder of the UI toolkit's default configuration value.
package unnamed;

public final class SharedConfigHolder {
    public static final SharedConfig DEFAULT = new SharedConfig();

    private SharedConfigHolder() {
    }
}
