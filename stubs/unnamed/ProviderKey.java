// Stand-in for a UI toolkit provided value key.
package unnamed;

public class ProviderKey {
}
