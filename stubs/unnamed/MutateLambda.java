// Stand-in for the UI toolkit's MutatorMutex mutate lambda.
package unnamed;

public class MutateLambda {
    public MutateLambda(Priority priority, Object lock, Object block, Object receiver, Continuation continuation) {
    }
}
