// Stand-in for the UI toolkit's view-parent and TextRange helpers.
package unnamed;

public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static android.view.ViewParent parentOf(android.view.View view) {
        return view.getParent();
    }

    /**
     * Negative offsets are packed here, while TextRange rejects them.
     */
    public static long packTextRange(int start, int end) {
        return (((long) start) << 32) | (((long) end) & 4294967295L);
    }
}
