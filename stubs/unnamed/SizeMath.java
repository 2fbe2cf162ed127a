// Stand-in for the UI toolkit's packed Size helpers.
package unnamed;

public class SizeMath {
    public static long pack(float p0, Object p1) {
        return 0;
    }
}
