// Stand-in for the UI toolkit's CompositionImpl (observations, derived states).
package unnamed;

public class RecomposableImpl implements Recomposable {
    public ObserverIndex observations;
    public ObjectMap derivedStates;

    public RecomposableImpl() {
    }
}
