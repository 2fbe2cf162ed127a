// Stand-in for the UI toolkit's number conversion helper.
package unnamed;

public final class NumberUtils {
    private NumberUtils() {
    }

    public static long toLong(Object value) {
        return 0L;
    }
}
