// Stand-in for the UI toolkit's Offset value class (packed value).
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
