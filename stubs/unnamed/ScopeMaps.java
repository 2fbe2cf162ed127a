// Stand-in for the UI toolkit's ScopeMap helpers over ObjectMap.
package unnamed;

public class ScopeMaps {
    public static ObjectMap create() {
        return null;
    }

    public static void removeKey(ObjectMap p0, Object p1) {
    }

    public static void add(ObjectMap p0, Object p1, Object p2) {
    }

    public static void remove(ObjectMap p0, Object p1, Object p2) {
    }

    /** ScopeMap.remove(key, scope) as PlacementAction names it. */
    public static void removeScope(ObjectMap map, Object key, Object scope) {
    }

    /** ScopeMap.removeScope(key) for derived states as PlacementAction names it. */
    public static void removeDerived(ObjectMap map, Object key) {
    }
}
