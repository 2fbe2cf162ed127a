// Stand-in for the UI toolkit's Popup properties sync effect.
package unnamed;

public class PopupSync {
    public PopupSync(BottomSheetState p0, Supplier p1, SecureWindowFlags p2, String p3, LayoutDirection p4) {
    }
}
