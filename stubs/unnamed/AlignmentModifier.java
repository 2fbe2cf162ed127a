// Stand-in for the UI toolkit's alignment modifier of a box child.
package unnamed;

public class AlignmentModifier implements Modifier {
    public AlignmentModifier(Object alignment) {
    }
}
