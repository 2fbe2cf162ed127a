// Stand-in for the UI toolkit's drag observer callback lambda (ObserverOffsetLambda, variant int).
package unnamed;

public class ObserverOffsetLambda {
    public ObserverOffsetLambda(SelectionDragObserver observer, int variant) {
    }
}
