// Stand-in for the UI toolkit's cached outline of a border node.
package unnamed;

public class OutlineHolder {
    public OutlineShape outline;
}
