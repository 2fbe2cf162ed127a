// Stand-in for the UI toolkit's Material ShapeTokens.
package unnamed;

public final class ShapeTokens {
    /**
     * Never assigned, so null here; Material sets each token to a shape.
     */
    public static CornerBasedShape CornerExtraSmall;
    public static CornerBasedShape CornerSmall;
    public static CornerBasedShape CornerMedium;
    public static CornerBasedShape CornerLarge;
    public static CornerBasedShape CornerLargeIncreased;
    public static CornerBasedShape CornerExtraLarge;
    public static CornerBasedShape CornerExtraLargeIncreased;
    public static CornerBasedShape CornerExtraExtraLarge;

    private ShapeTokens() {
    }
}
