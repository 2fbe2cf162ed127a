// Stand-in for the UI toolkit's PopupLayout (popup window view).
package unnamed;

public class BottomSheetState {
    public void render(int p0, Composer p1) {
    }

    public BottomSheetState(Supplier p0, SecureWindowFlags p1, String p2, android.view.View p3, Density p4, PositionResolver p5, java.util.UUID p6, boolean p7) {
    }

    public void setContent(ParentContext p0, Config p1) {
    }
}
