// Stand-in for the UI toolkit's MeasureScope.
package unnamed;

public class MeasureScope {
    public MeasureScope() {
    }

    /** As FlowHelpers builds it: the fling block of a ScrollingLogic (logic, velocity, result ref, completion). */
    public MeasureScope(PermissionData logic, long velocity, FloatValue result, Continuation completion) {
    }

    /**
     * Always 0; the toolkit scales by density. layout below gives null.
     */
    public int toPx(float value) {
        return 0;
    }

    public Object layout(int width, int height, Object alignmentLines, Object placement) {
        return null;
    }
    public ContentDrawer drawScope = new ContentDrawer();

    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }
}
