// Stand-in for the UI toolkit's fb0 (TODO-DESC).
package unnamed;

public class fb0 {
    public static void a(String p0) {
    }
}
