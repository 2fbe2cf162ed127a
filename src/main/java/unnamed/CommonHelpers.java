/*
 * Static helpers with no state: a whitespace test wider than Java's own, and a padding call used
 * while modifiers are built.
 */
package unnamed;

/** Helper bag: Kotlin's Char.isWhitespace and the toolkit's padding modifier. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** Kotlin's Char.isWhitespace: Java whitespace or a space separator (such as a no-break space). */
    public static boolean isWhitespace(char c) {
        // Character.isSpaceChar adds Unicode space separators such as U+00A0, which
        // Character.isWhitespace does not count.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Toolkit: Modifier.padding(all); the stand-in keeps the modifier. */
    public static UiModifier padding(Modifier modifier, float padding) {
        // A UiModifier is returned as it is. Any other modifier, null included, is replaced by
        // BaseModifier.INSTANCE. The padding value does not change the result.
        return modifier instanceof UiModifier ? (UiModifier) modifier : BaseModifier.INSTANCE;
    }
}
