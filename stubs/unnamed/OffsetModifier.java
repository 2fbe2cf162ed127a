// Stand-in for the UI toolkit's offset modifier node.
package unnamed;

public class OffsetModifier {
    public boolean rtlAware;
    public float offsetX;
    public float offsetY;
}
