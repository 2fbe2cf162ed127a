// Stand-in for the UI toolkit's observation index of a composition (ScopeMap over ObjectMap).
package unnamed;

public class ObserverIndex extends ObjectMap {
    public ObserverIndex() {
    }

    public boolean contains(Object key) {
        return false;
    }

    public Object remove(Object key) {
        return null;
    }
}
