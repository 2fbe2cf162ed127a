// Stand-in for the UI toolkit's registry entries built over a registry and its next callback.
package unnamed;

public class Entries {
    public Entries(Registry registry, Object empty, Object next) {
    }
}
