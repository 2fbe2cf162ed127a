// Stand-in for the UI toolkit's SemanticsProperties keys (index for key, the scroll axis ranges, CollectionInfo and others).
package unnamed;

public final class SemanticsProperties {
    /**
     * These keys carry no name or merge policy, unlike Compose's.
     */
    public static final SemanticsPropertyKey IndexForKey = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey VerticalScrollAxisRange = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey HorizontalScrollAxisRange = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey CollectionInfo = new SemanticsPropertyKey();

    private SemanticsProperties() {
    }
    public static final SemanticsPropertyKey m = new SemanticsPropertyKey();
}
