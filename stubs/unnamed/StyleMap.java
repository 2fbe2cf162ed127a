// Stand-in for the UI toolkit's int-keyed connector map.
package unnamed;

public class StyleMap {
    public StyleMap() {
    }

    public Object put(int key, Object value) {
        return null;
    }
}
