// Stand-in for the UI toolkit's Updater (obfuscated mc0: E = set(setter, composer, value), A = update(composer, block)).
package unnamed;

public final class mc0 {
    private mc0() {
    }

    public static void E(Object setter, Composer composer, Object value) {
    }

    public static void A(Composer composer, Object block) {
    }
}
