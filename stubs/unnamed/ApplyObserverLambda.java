// Stand-in for the UI toolkit's Recomposer apply-observer lambda.
package unnamed;

public class ApplyObserverLambda {
    public ApplyObserverLambda(Recomposer recomposer, byte kind) {
    }
}
