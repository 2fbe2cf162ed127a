// Stand-in for the UI toolkit's LocalTypography.
package unnamed;

public final class TypographyLocals {
    public static final LocalKey localTypography = new LocalKey((kotlin.jvm.functions.Function0) TypographySet::new);

    private TypographyLocals() {
    }
}
