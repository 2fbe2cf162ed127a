// Stand-in for the UI toolkit's precondition reporter (obfuscated hb0).
package unnamed;

public final class hb0 {
    private hb0() {
    }

    public static void a(String message) {
    }
}
