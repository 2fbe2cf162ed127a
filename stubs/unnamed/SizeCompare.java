// Stand-in for the UI toolkit's Size equality (packed long).
package unnamed;

public final class SizeCompare {
    private SizeCompare() {
    }

    public static boolean sameSize(long first, long second) {
        return first == second;
    }
}
