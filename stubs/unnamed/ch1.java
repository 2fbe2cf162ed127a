// Stand-in for the UI toolkit's fillMaxWidth modifier holder (obfuscated ch1; a = Modifier.fillMaxWidth()).
package unnamed;

public final class ch1 implements tq0 {
    public static final ch1 a = new ch1();

    private ch1() {
    }
}
