// Stand-in for the UI toolkit's Arrangement.spacedBy (obfuscated gd: space in dp, alignment function).
package unnamed;

public class gd extends ArrangementSpec implements VerticalArrangement {
    public final float space;
    public final Object alignment;

    public gd(float space, Object alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
