// Stand-in for the UI toolkit's ModifierNodeElement under the name ModifierElement.
package unnamed;

public abstract class ModifierElement extends ModifierNodeElement {
    public ModifierElement() {
    }
}
