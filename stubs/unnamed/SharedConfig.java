// Stand-in for a UI toolkit default configuration value.
package unnamed;

public class SharedConfig {
}
