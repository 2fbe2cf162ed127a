// Stand-in for the UI toolkit's outline cache of a shaped node (shape and its last outline).
package unnamed;

public class MeasureState {
    public OutlineShape outline;
    public Shape shape;
}
