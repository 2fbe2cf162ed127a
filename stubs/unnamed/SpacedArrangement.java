// Stand-in for the UI toolkit's Arrangement.spacedBy (space in dp, alignment function).
package unnamed;

public class SpacedArrangement extends ArrangementSpec implements VerticalArrangement {
    public final float space;
    public final Object alignment;

    public SpacedArrangement(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
