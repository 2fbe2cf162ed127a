// Stand-in for the UI toolkit's ControlledComposition.
package unnamed;

public interface Recomposable {
}
