// Stand-in for the UI toolkit's OffsetMapping (original to transformed text offsets).
package unnamed;

public class OffsetMapping {
    public int toTransformed(int offset) {
        return offset;
    }

    public int toOriginal(int offset) {
        return offset;
    }
    public int originalToTransformed(int offset) {
        return offset;
    }
}
