// Stand-in for the UI toolkit's Alignment.Vertical (row cross-axis alignment).
package unnamed;

public class AlignmentSpec {
    public AlignmentSpec() {
    }
}
