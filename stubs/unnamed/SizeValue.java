// Stand-in for the UI toolkit's IntSize (packed long).
package unnamed;

public class SizeValue {
    public long packed;

    public SizeValue() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
