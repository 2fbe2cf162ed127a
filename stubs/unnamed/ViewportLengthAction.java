// Stand-in for the UI toolkit's merged lambda that answers the viewport length from a value provider (kind byte).
package unnamed;

public final class ViewportLengthAction {
    public ViewportLengthAction(Object target, byte kind) {
    }
}
