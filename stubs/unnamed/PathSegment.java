// Stand-in for the UI toolkit's vector PathNode base (flags: curve/quad); PathCommand is the same thing.
package unnamed;

public abstract class PathSegment {
    public final int flags;

    public PathSegment(int flags) {
        this.flags = flags;
    }
}
