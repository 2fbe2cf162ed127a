// Stand-in for the UI toolkit's Popup properties update side effect.
package unnamed;

public class PopupUpdate {
    public PopupUpdate(BottomSheetState p0, Supplier p1, SecureWindowFlags p2, String p3, LayoutDirection p4) {
    }
}
