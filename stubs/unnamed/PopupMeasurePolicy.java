// Stand-in for the UI toolkit's Popup measure policy.
package unnamed;

public class PopupMeasurePolicy {
    public PopupMeasurePolicy(BottomSheetState p0, LayoutDirection p1) {
    }
}
