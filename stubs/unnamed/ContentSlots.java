// Stand-in for the UI toolkit's ComposableSingletons content slot.
package unnamed;

public final class ContentSlots {
    public static ContentBlock content;

    private ContentSlots() {
    }
}
