// Stand-in for the UI toolkit's semantics Role.
package unnamed;

public final class RoleRef {
    public final int value;

    public RoleRef(int value) {
        this.value = value;
    }
}
