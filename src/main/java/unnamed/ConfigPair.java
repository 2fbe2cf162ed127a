/*
 * Holds a ConfigOptions together with an enabled flag taken from an int, where any nonzero value
 * means true.
 */
package unnamed;

public final class ConfigPair {
    public final ConfigOptions config;
    public final boolean enabled;

    public ConfigPair(int enabled, ConfigOptions config) {
        this.enabled = enabled != 0;
        this.config = config;
    }
}
