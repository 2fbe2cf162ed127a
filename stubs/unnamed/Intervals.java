// Stand-in for the UI toolkit's interval search (index of the interval holding an item).
package unnamed;

public final class Intervals {
    private Intervals() {
    }

    public static int indexOf(int index, MutableNodeList intervals) {
        return 0;
    }
}
