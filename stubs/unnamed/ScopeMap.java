// Stand-in for the UI toolkit's ScopeMap (value to scope or ScopeSet).
package unnamed;

public class ScopeMap {
    public Object get(Object value) {
        return null;
    }
}
