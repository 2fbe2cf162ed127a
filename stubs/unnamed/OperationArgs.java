// Stand-in for the UI toolkit's change-list operation args.
package unnamed;

public class OperationArgs {
    public static void setObjectArg(Object operations, int index, Object value) {
    }
}
