// Stand-in for the UI toolkit's SaveableStateRegistry.
package unnamed;

public class Registry {
}
