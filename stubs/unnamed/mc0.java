// Stand-in for the UI toolkit's Updater (obfuscated mc0: E = set(setter, composer, value), A = update(composer, block)).
package unnamed;

public final class mc0 {
    private mc0() {
    }

    public static void E(Object setter, Composer composer, Object value) {
        composer.setNodeValue(setter, value);
    }

    public static void A(Composer composer, Object block) {
    }

    /** Stand-in for the platform BreakIterator lookup of text editing (none here). */
    public static uy s() {
        return null;
    }

    /** Stand-in for the next grapheme boundary after offset (-1: none). */
    public static int o(String text, int offset) {
        return -1;
    }
}
