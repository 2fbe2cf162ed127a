// Stand-in for the UI toolkit's ModifierNodeElement (one class for ModifierElement and ModifierNodeElement; create/update under each of their names).
package unnamed;

public abstract class ModifierNodeElement implements Modifier {
    public ModifierNodeElement() {
    }

    /**
     * Null and no-op here; the toolkit makes create and update abstract.
     */
    public Node create() {
        return null;
    }

    public void update(Node node) {
    }

    public void update(ElementNode node) {
    }

    public Node createNode() {
        return null;
    }

    public void updateNode(Node node) {
    }

    public Node f() {
        return null;
    }

    public void g(Node node) {
    }
}
