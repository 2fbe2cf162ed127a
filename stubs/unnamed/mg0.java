// Stand-in for the UI toolkit's semantics node with an autofill virtual id (e).
package unnamed;

public class mg0 {
    public int e;

    public mg0() {
    }
}
