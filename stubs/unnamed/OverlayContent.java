// Stand-in for the UI toolkit's composable content lambda (overlay).
package unnamed;

public class OverlayContent {
    public OverlayContent(kotlin.jvm.functions.Function2 p0, Config p1, byte p2) {
    }
}
