// Stand-in for the UI toolkit's precondition failure helper (obfuscated fb0.a = throwIllegalArgumentException-like; the stand-in does nothing).
package unnamed;

public class fb0 {
    public static void a(String p0) {
    }
}
