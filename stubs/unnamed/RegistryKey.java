// Stand-in for the UI toolkit's SaveableStateRegistry key.
package unnamed;

public class RegistryKey {
}
