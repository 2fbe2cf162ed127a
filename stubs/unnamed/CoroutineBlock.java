// Stand-in for the UI toolkit's Popup coroutine block (sheet state, value, kind).
package unnamed;

public class CoroutineBlock {
    public CoroutineBlock(BottomSheetState p0, Object p1, byte p2) {
    }
}
