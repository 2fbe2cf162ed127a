// Stand-in for the UI toolkit's measured text field / scroll child (a Placeable).
package unnamed;

public abstract class Measured extends LayoutBase {
    public Measured() {
    }
}
