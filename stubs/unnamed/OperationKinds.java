// Stand-in for the UI toolkit's change-list operation kinds.
package unnamed;

public final class OperationKinds {
    public static final Object SIDE_EFFECT = new Object();

    private OperationKinds() {
    }
}
