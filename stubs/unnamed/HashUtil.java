// Stand-in for the UI toolkit's hash-combining helpers.
package unnamed;

public class HashUtil {
    public static int combine(float p0, int p1, int p2) {
        return 0;
    }
}
