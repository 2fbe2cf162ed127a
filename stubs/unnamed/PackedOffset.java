// Stand-in for the UI toolkit's Offset (saver).
package unnamed;

public class PackedOffset {
    public PackedOffset(long p0) {
    }

    public long packed;
}
