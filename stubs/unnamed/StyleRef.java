// Stand-in for the UI toolkit's color space reference (id).
package unnamed;

public class StyleRef {
    public int id;

    public StyleRef() {
    }
}
