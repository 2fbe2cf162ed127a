// Stand-in for the UI toolkit's DpOffset value class (packed value).
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
