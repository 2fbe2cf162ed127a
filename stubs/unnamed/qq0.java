// Stand-in for the UI toolkit's Modifier companion (obfuscated qq0; a = the empty Modifier).
package unnamed;

public final class qq0 implements tq0 {
    public static final qq0 a = new qq0();

    private qq0() {
    }
}
