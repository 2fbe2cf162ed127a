// Stand-in for Kotlin's contentEquals of the keys of a remembered value.
package unnamed;

public final class ArraySorter {
    private ArraySorter() {
    }

    public static boolean equal(Object first, Object second) {
        // Always false here, even for equal arrays, unlike Kotlin's contentEquals.
        return false;
    }
}
