// Stand-in for the UI toolkit's Recomposer loop coroutine body.
package unnamed;

public class RecomposeLoopLambda {
    public RecomposeLoopLambda(RecomposeBlock block, FrameClock clock, Continuation continuation, byte kind) {
    }
}
