// Stand-in for the UI toolkit's FillElement (fill max width/height/size by a fraction).
package unnamed;

public final class FillModifier implements UiModifier {
    public final int direction;
    public final float fraction;

    public FillModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
