// Stand-in for the UI toolkit's layoutId/text-field slot modifier.
package unnamed;

public class SlotStyle {
    public SlotStyle() {
    }
}
