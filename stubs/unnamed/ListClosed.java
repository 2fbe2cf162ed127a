// Stand-in for kotlinx.coroutines.internal.ListClosed, the node that closes a list.
package unnamed;

public class ListClosed {
    public final int permissions;

    public ListClosed(int permissions) {
        this.permissions = permissions;
    }
}
