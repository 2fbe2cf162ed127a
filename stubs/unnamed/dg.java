// Stand-in for the UI toolkit's config of a modifier element.
package unnamed;

public class dg {
    public dg() {
    }
}
