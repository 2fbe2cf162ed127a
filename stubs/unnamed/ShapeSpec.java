// Stand-in for the UI toolkit's text field shape parameter.
package unnamed;

public class ShapeSpec {
    public ShapeSpec() {
    }
}
