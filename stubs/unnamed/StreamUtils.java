// Stand-in for the UI toolkit's Box layout composable (layoutBox).
package unnamed;

public class StreamUtils {
    public static void layoutBox(Object p0, kotlin.jvm.functions.Function2 p1, Composer p2, int p3) {
    }
}
