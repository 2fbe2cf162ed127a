// Stand-in for the UI toolkit's SemanticsProperties keys (obfuscated we1).
package unnamed;

public final class we1 {
    public static final ze1 N = new ze1();
    public static final ze1 w = new ze1();
    public static final ze1 v = new ze1();
    public static final ze1 f = new ze1();

    private we1() {
    }
    public static final ze1 m = new ze1();
}
