// Stand-in for the UI toolkit's LocalTypography.
package unnamed;

public class TypographyLocal {
    public static Interpolator LOCAL;
}
