/*
 * Shared corner sizes created once at class load. Eight come from CornerShapes.of for fixed values
 * between 4 and 48. zeroSize is a FixedCornerSize of 0. Every reader gets the same instances, so
 * none are rebuilt on use.
 */
package unnamed;

public abstract class Dimens {

    public static final CornerSize size48;
    public static final CornerSize size28;
    public static final CornerSize size32;
    public static final CornerSize size4;
    public static final CornerSize size16;
    public static final CornerSize size20;
    public static final CornerSize size12;
    public static final CornerSize size8;
    public static final FixedCornerSize zeroSize;

    static {

        size48 = CornerShapes.of(48f);
        size28 = CornerShapes.of(28f);
        size32 = CornerShapes.of(32f);
        size4 = CornerShapes.of(4f);
        size16 = CornerShapes.of(16f);
        size20 = CornerShapes.of(20f);
        size12 = CornerShapes.of(12f);
        size8 = CornerShapes.of(8f);
        new FixedCornerSize(48f);
        new FixedCornerSize(28f);
        new FixedCornerSize(32f);
        new FixedCornerSize(4f);
        new FixedCornerSize(16f);
        new FixedCornerSize(20f);
        new FixedCornerSize(12f);
        zeroSize = new FixedCornerSize(0f);
        new FixedCornerSize(8f);
    }
}
