// Stand-in for the UI toolkit's TextFieldScrollerPosition (orientation and offset).
package unnamed;

public final class TextFieldScrollerPosition {
    public final Orientation orientation;
    public final float offset;

    public TextFieldScrollerPosition(Orientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
