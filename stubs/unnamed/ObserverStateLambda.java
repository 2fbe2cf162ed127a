// Stand-in for the UI toolkit's drag observer callback lambda (ObserverStateLambda, variant int).
package unnamed;

public class ObserverStateLambda {
    public ObserverStateLambda(SelectionDragObserver observer, int variant) {
    }
}
