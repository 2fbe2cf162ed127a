// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListHead.
package unnamed;

public class LinkedListHead {
    public boolean isRemoved() {
        return false;
    }

    /**
     * Always false here, while kotlinx adds the node unless the list is closed to it.
     */
    public boolean addLast(Object node, int permissionsBitmask) {
        return false;
    }
}
