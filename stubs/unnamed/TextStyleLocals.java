// Stand-in for the UI toolkit's LocalTextStyle-like local of the text styles (current).
package unnamed;

public final class TextStyleLocals {
    public static final LocalKey current = new LocalKey((kotlin.jvm.functions.Function0) TextStyles::new);

    private TextStyleLocals() {
    }
}
