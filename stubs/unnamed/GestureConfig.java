// Stand-in for the UI toolkit's tap gesture configuration.
package unnamed;

public class GestureConfig {
}
