// Stand-in for the UI toolkit's box child alignment data.
package unnamed;

public class AlignmentHolder {
    public Object alignment;
}
