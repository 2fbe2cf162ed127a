// Stand-in for the UI toolkit's keyframe lookup.
package unnamed;

public class FrameLookup {
    public Object lookup(int p0) {
        return null;
    }
}
