// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListHead (e = addLast with permission bits).
package unnamed;

public class LinkedListHead {
    public boolean isRemoved() {
        return false;
    }

    public boolean e(Object node, int permissionsBitmask) {
        return false;
    }
}
