// Stand-in for kotlinx.coroutines.internal.ListClosed, the node that closes a list.
package unnamed;

public class ListClosed {
    public final int forbiddenElementsBitmask;

    public ListClosed(int forbiddenElementsBitmask) {
        this.forbiddenElementsBitmask = forbiddenElementsBitmask;
    }
}
