// Stand-in for the Scaffold/top bar shape set parameter.
package unnamed;

public class ShapeSet {
    public ShapeSet() {
    }
}
