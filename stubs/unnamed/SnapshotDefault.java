// Stand-in for the UI toolkit's snapshot defaults holder; EMPTY is the one empty-slot sentinel (Composer.Empty).
package unnamed;

public class SnapshotDefault {
    /** The single empty-slot sentinel; every alias (ComposeSentinels, Remembered, ...) points here. */
    public static final EmptySlot EMPTY = new EmptySlot();

    /** SnapshotMutationPolicy of identity (referentialEqualityPolicy). */
    public static final EqualityPolicy referentialPolicy = (first, second) -> first == second;
    /** SnapshotMutationPolicy that never finds two values equivalent (neverEqualPolicy). */
    public static final EqualityPolicy neverEqualPolicy = (first, second) -> false;
    /** A default value passed where the toolkit records an unchanged read (the stand-in ignores it). */
    public static final Object DEFAULT = new Object();

    /** As PainterModifier uses its content scale (ContentScale.computeScaleFactor): packed scale factor. */
    public long scaleFactor(long srcSize, long dstSize) {
        // Always 0L, so both factors are zero, while a real ContentScale derives them from the two
        // sizes.
        return 0L;
    }
}
