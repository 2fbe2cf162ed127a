// Stand-in for the UI toolkit's TextUnit (saver).
package unnamed;

public class SizeInfo {
    public static long UNSPECIFIED;

    public SizeInfo(long p0) {
    }

    public static SizeType[] TYPES;

    public long packed;
}
