// Stand-in for the UI toolkit's Popup sheet content lambda.
package unnamed;

public class SheetContent {
    public SheetContent(BottomSheetState p0, TextField p1, byte p2) {
    }
}
