// Stand-in for the UI toolkit's handle wrapping a state owner.
package unnamed;

public final class StateOwnerHandle {
    public final StateOwner owner;

    public StateOwnerHandle(StateOwner owner) {
        this.owner = owner;
    }
}
