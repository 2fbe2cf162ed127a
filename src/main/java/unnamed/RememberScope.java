/*
 * Holds shared constant objects that other files compare or pass around. Most are plain new
 * objects, so they match only by identity, and some names are aliases of one object.
 */
package unnamed;

/**
 * Constant bag: coroutine context keys (the job and the continuation interceptor), plus constants
 * other files add as they need them.
 */
public final class RememberScope {
    /** Key of the Job element of a coroutine context. */
    public static final Object JOB_KEY = new Object();

    /** Key of the continuation interceptor (dispatcher) element of a coroutine context. */
    public static final Object KEY = new Object();

    /** Mutation policy that treats equal values (equals) as no change. */
    public static final EqualityPolicy structuralPolicy = ObjectsUtil::equal;

    /** Alignment.TopStart: content stays at the origin of the space. */
    public static final DurationMapper DEFAULT = (size, space, layoutDirection) -> 0L;

    /** Alignment.Top: the default vertical alignment of a row. */
    public static final AlignmentSpec defaultScope = new AlignmentSpec();

    /**
     * There are no instances except COLUMN, which is created inside the class.
     */
    private RememberScope() {
    }

    /** Toolkit: alignment of a Box-like layout; the stand-in aligns to the start, like DEFAULT. */
    public static final DurationMapper alignment = DEFAULT;

    /** Toolkit: scope key of a Box-like layout; the stand-in aligns to the start, like DEFAULT. */
    public static final Object scopeKey = DEFAULT;

    /** Toolkit: Alignment constants the screens pass to their column, row and box policies. */
    public static final Alignments.Value columnAlignment = new Alignments.Value();
    /**
     * This is the same object as columnAlignment, so the two compare equal by identity.
     */
    public static final Alignments.Value startAlignment = columnAlignment;
    public static final Alignments.Value centerAlignment = new Alignments.Value();
    /**
     * This is a separate object from centerAlignment, so the two never match by identity.
     */
    public static final Alignments.Value boxAlignment = new Alignments.Value();
    /**
     * This is the same object as centerAlignment.
     */
    public static final Alignments.Value contentAlignment = centerAlignment;

    /** Toolkit: the fallback value of a composition local without a provider. */
    public static final Object localFallback = new Object();

    /** The library's column, as the main screen's sections are drawn in it. */
    public static final RememberScope COLUMN = new RememberScope();

    /** The library's cards: one row per container that is not open. */
    public void render(com.valsara.android.MainActivity activity, StorageRoot root, Composer composer, int changed) {
        // Draws the cards by delegating to ScreenLambda.cards with the activity, the storage root
        // and the composer.
        ScreenLambda.cards(activity, root, composer);
    }
}
