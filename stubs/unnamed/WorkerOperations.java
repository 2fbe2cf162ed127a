// Stand-in for a UI toolkit modifier node that registers a listener while attached (owner, contexts, handle).
package unnamed;

public class WorkerOperations {
    public NodeOwner owner;
    public ContextElement primaryContext;
    public ContextElement secondaryContext;
    public RegistrationHandle handle;

    public boolean isActive() {
        return false;
    }
}
