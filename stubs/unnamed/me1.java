// Stand-in for the UI toolkit's SemanticsActions keys (obfuscated me1).
package unnamed;

public final class me1 {
    public static final ze1 f = new ze1();
    public static final ze1 C = new ze1();

    private me1() {
    }
}
