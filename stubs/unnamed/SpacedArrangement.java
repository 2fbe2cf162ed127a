// Stand-in for the UI toolkit's Arrangement.spacedBy (space in dp, alignment function); same thing as gd.
package unnamed;

public class SpacedArrangement extends gd {
    public SpacedArrangement(float space, Object alignment) {
        super(space, alignment);
    }
}
