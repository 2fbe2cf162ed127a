// Stand-in for the UI toolkit's holder of a packed pointer position.
package unnamed;

public class PositionHolder {
    public long packed;
}
