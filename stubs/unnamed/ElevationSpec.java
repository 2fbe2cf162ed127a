// Stand-in for the UI toolkit's Arrangement.spacedBy under the name ElevationSpec.
package unnamed;

public class ElevationSpec extends SpacedArrangement {
    public ElevationSpec(float space, Object alignment) {
        super(space, alignment);
    }
}
