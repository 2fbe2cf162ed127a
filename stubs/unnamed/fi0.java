// Stand-in for the UI toolkit's merged semantics action lambda (obfuscated fi0, kind byte).
package unnamed;

public final class fi0 {
    public fi0(Object owner, byte kind) {
    }
}
