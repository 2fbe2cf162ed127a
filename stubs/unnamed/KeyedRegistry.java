// Stand-in for a UI toolkit keyed registry default (backed by a map).
package unnamed;

public final class KeyedRegistry {
    public final java.util.Map map;

    public KeyedRegistry(java.util.Map map) {
        this.map = map;
    }
}
