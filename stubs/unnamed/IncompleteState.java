// Stand-in for kotlinx.coroutines.Incomplete.
package unnamed;

public interface IncompleteState {
    boolean isActive();

    LinkedListHead getList();
}
