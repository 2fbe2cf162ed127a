// Stand-in for the UI toolkit's Material shape tokens (obfuscated fg1).
package unnamed;

public final class fg1 {
    public static a81 a;
    public static a81 b;
    public static a81 c;
    public static a81 d;
    public static a81 e;
    public static a81 f;
    public static a81 g;
    public static a81 h;

    private fg1() {
    }
}
