// Stand-in for the UI toolkit's expand effect lambda (state, owner, spec).
package unnamed;

public class ExpandEffect {
    public ExpandEffect(MutableState p0, Object p1, Object p2) {
    }
}
