// Stand-in for a UI toolkit task owner lambda.
package unnamed;

public class TaskOwnerLambda {
    public TaskOwnerLambda(TaskOwner owner, Continuation continuation) {
    }
}
