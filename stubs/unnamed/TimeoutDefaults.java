// Stand-in for the UI toolkit's accessibility timeout defaults.
package unnamed;

public class TimeoutDefaults {
    public static int INDEX;

    public static long DEFAULT_TIMEOUT;
}
