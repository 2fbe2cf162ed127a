// Stand-in for the UI toolkit's semantics config.
package unnamed;

public class Semantics {
    public void set(Object p0, kotlin.Unit p1) {
    }
}
