// Stand-in for a UI toolkit pane value.
package unnamed;

public class PaneValue {
}
