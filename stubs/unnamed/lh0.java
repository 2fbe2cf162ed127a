// Stand-in for the UI toolkit's Modifier.Node created by NodeElement (r = state, s = config, t = orientation).
package unnamed;

public class lh0 extends Node {
    public ji0 r;
    public dg s;
    public Orientation t;

    public lh0() {
    }
}
