// Stand-in for the UI toolkit's ModifierLocal key / element base.
package unnamed;

public class KeyBase {
    public Node getKey() {
        return null;
    }

    public void bindKey(Node owner) {
    }
}
