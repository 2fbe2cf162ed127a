// Stand-in for the name validation helper MiscUtils.createFromName calls.
package unnamed;

public class Validation {
    public static void check(String p0) {
    }
}
