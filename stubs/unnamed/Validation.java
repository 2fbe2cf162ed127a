// Stand-in for the UI toolkit's Validation (TODO-DESC).
package unnamed;

public class Validation {
    public static void check(String p0) {
    }
}
