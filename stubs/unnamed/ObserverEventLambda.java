// Stand-in for the UI toolkit's drag observer callback lambda (ObserverEventLambda, variant int).
package unnamed;

public class ObserverEventLambda {
    public ObserverEventLambda(SelectionDragObserver observer, int variant) {
    }
}
