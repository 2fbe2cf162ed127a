// Stand-in for the UI toolkit's options held by ConfigPair.
package unnamed;

public class ConfigOptions {
}
