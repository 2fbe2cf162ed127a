// Stand-in for the UI toolkit's observer lambda.
package unnamed;

public class OwnerLambda {
    public OwnerLambda(DependencyTracker p0, byte p1) {
    }
}
