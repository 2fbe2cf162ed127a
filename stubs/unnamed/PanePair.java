// Stand-in for a UI toolkit pair of pane values.
package unnamed;

public class PanePair {
    public PanePair(PaneValue previous, PaneValue current) {
    }
}
