// Stand-in for the UI toolkit's keyframes table.
package unnamed;

public class FrameTable extends FrameLookup {
    public Object lookup(int p0) {
        return null;
    }
}
