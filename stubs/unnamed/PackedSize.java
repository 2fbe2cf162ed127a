// Stand-in for the UI toolkit's Size (packed long).
package unnamed;

public final class PackedSize {
    public long packed;

    private PackedSize() {
    }

    public static boolean isEmpty(long packed) {
        // Always false here, while Size is empty when a side is at most zero.
        return false;
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
