// Stand-in for the UI toolkit's PointerIcon.
package unnamed;

public class PointerIcon {
    public PointerIcon() {
    }
}
