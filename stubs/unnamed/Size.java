// Stand-in for the UI toolkit's Size value class (packed value).
package unnamed;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }
}
