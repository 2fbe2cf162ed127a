// Stand-in for the Scaffold/top bar color set parameter.
package unnamed;

public class ColorSet {
    public ColorSet() {
    }
}
